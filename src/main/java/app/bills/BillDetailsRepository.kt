package app.bills

import app.base2.PaymentData
import app.biometric3.ApiHelper
import app.recharge.DigitalWalletResponse
import app.recharge.DigitalWalletSavedCardResponse
import app.recharge.SavedCardItemListResponse
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.serial.gamma.DigitalWalletTransfer
import app.wallet.DigitalWalletModel
import bravator.FrequentTransitionModel
import favorite.MarkAsFavoriteModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import payment.BillDetailsFlowLambda
import payment.PaymentCall
import payment.response.TransactionHistoryGraphResponse
import recharge.request.DigitalWalletRequest
import app.payment.TransactionHistoryGraphRequest
import wallet.models.DeleteSavedCardModel
import wallet.models.TransactionHistoryGraphModel
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.remote.dto.empty.EmptyRequest
import work.space.superapp.domain.models.empty.EmptyModel

/**
 * The payment service and what the payment screens hand each other: a recharge or bill to repeat, the wallet
 * payment being made and the number to save as a favourite. The calls return cold flows that emit one BaseResult.
 */
class BillDetailsRepository(private val api: ApiHelper) {
    /** A recharge to repeat; the recharge screen takes it once (resetPayment clears it). */
    var paymentData: PaymentData? = null

    /** A bill payment to repeat; the pay-bill screen takes it once. */
    var billDetails: PaymentData? = null

    /** The number the mark-as-favourite screen opens with. */
    var favoriteModel: MarkAsFavoriteModel? = null

    /** What the wallet payment in progress pays for, set by the screen that starts it. */
    var transfer: DigitalWalletTransfer? = null

    fun currentTransfer(): DigitalWalletTransfer? = transfer

    /** The encoded request of the card payment in progress, for the screen that sends it; empty when none. */
    val paymentForm = MutableStateFlow("")

    /** Hands [form] on unchanged; an empty form clears the one handed before. */
    suspend fun submit(form: String) = paymentForm.emit(form)

    /** Drops the card-payment request handed before (BillingViewModel.launchRefresh). */
    suspend fun refresh() = submit("")

    /** The payment form replaced by [form] ("" clears it; the credit limit upgrade's ResetFormState calls it so). */
    suspend fun clearSetting(form: String) = submit(form)

    /** The bill of a number (payment/billDetails): amount due, limits, network and subscriber type. */
    fun fetch(model: FrequentTransitionModel): Flow<Any> = channelFlow { BillDetailsFlowLambda(api, model, Environment2())(this) }

    /** Pays from a digital wallet (payment/epayment/wallet/payment). */
    fun submit(model: DigitalWalletModel): Flow<Any> = PaymentCall(
        api, "3scale_payment/payment/epayment/wallet/payment", model, DigitalWalletRequest.serializer(), DigitalWalletResponse.serializer(), Environment2()
    )()

    /** The user's saved wallets and cards (payment/epayment/wallet/listing). */
    fun getCardOptions(): Flow<Any> = PaymentCall(
        api, "3scale_payment/payment/epayment/wallet/listing", EmptyModel(), EmptyRequest.serializer(),
        DigitalWalletSavedCardResponse.serializer(), Environment2()
    )()

    /** The saved cards of getCardOptions' first answer; empty when that answer is an error. */
    suspend fun getSavedCards(): List<SavedCardItemListResponse> =
        (((getCardOptions().first() as? BaseResult.Success<*>)?.responseData as? WrappedResponse<*>)?.data
            as? DigitalWalletSavedCardResponse)?.list ?: emptyList()

    /** De-links a saved wallet or card (payment/epayment/wallet/delink). */
    fun delink(model: DeleteSavedCardModel): Flow<Any> = PaymentCall(
        api, "3scale_payment/payment/epayment/wallet/delink", model, app.payment.DeleteSavedCardsRequest.serializer(),
        payment.response.DeleteCardResponse.serializer(), Environment2()
    )()

    /** Makes a saved wallet or card primary, or not (payment/changePrimaryCardStatus). */
    fun changePrimary(model: wallet.models.ChangeCardStatusModel): Flow<Any> = PaymentCall(
        api, "3scale_payment/payment/changePrimaryCardStatus", model, app.payment.ChangeCardStatusRequest.serializer(),
        payment.response.ChangeCardStatusResponse.serializer(), Environment2()
    )()

    /** The payments made from a number between two days, month by month (payment/transactionOverview). */
    fun getTransactionHistoryGraph(model: TransactionHistoryGraphModel): Flow<Any> = PaymentCall(
        api, "3scale_payment/payment/transactionOverview", model, TransactionHistoryGraphRequest.serializer(),
        TransactionHistoryGraphResponse.serializer(), Environment2()
    )()
}
