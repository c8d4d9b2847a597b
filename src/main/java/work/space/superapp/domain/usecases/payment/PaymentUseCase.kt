/*
 * Gives callers payment operations, mostly by passing each request straight to the payment
 * repository and returning its result unchanged; the post URL goes through the user data
 * repository instead. It also holds two mutable session fields. A digital wallet transfer is kept
 * as JSON in shared preferences, keyed by the current primary and secondary numbers.
 * saveDigitalWalletData and getDigitalWalletData therefore round-trip only while both numbers stay
 * the same.
 */
package work.space.superapp.domain.usecases.payment

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json

import models.PaymentSessionState
import models.PaymentInputState
import work.space.superapp.data.remote.dto.payment.request.TransactionHistoryGraphRequest
import models.ChangeSavedCardsStatusRequest
import work.space.superapp.data.remote.dto.payment.request.DeleteSavedCardsRequest
import models.DigitalWalletOtpRequest
import models.TransactionHistoryFilterResponse
import models.DigitalWalletPaymentRequest
import models.SubscriberInfoRequest
import models.ScratchCardRechargeRequest
import work.space.superapp.data.remote.dto.payment.response.TransactionHistoryGraphResponse
import models.OpenUpaisaAccountRequest
import work.space.superapp.data.remote.dto.payment.response.TransactionHistoryResponse

import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.primaryMsisdn
import work.space.superapp.data.common.utils.secondaryMsisdn
import work.space.superapp.data.common.utils.SharedPrefs
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.data.remote.dto.payment.digitalwallet.response.DigitalWalletTransfer
import work.space.superapp.domain.models.payment.request.TransactionHistoryModel
import work.space.superapp.domain.models.payment.response.SavedCardsListEntity
import work.space.superapp.domain.repositories.payment.PaymentRepo
import work.space.superapp.domain.repositories.userdata.UserDataRepo

class PaymentUseCase(
    private val repo: PaymentRepo,
    private val userDataRepo: UserDataRepo,
    private val prefs: SharedPrefs,
    private val json: Json
) {

    /**
     * These four return the repository's flows as they are; the success and failure sides both
     * carry a WrappedResponse of the same payload type.
     */
    suspend fun getSavedCardsList(): Flow<BaseResult<WrappedResponse<SavedCardsListEntity>, WrappedResponse<SavedCardsListEntity>>> = repo.getSavedCards()
    suspend fun getTransactionHistoryData(request: TransactionHistoryModel): Flow<BaseResult<WrappedResponse<TransactionHistoryResponse>, WrappedResponse<TransactionHistoryResponse>>> = repo.getTransactionHistoryData(request)
    suspend fun getTransactionHistoryFilterData(): Flow<BaseResult<WrappedResponse<TransactionHistoryFilterResponse>, WrappedResponse<TransactionHistoryFilterResponse>>> = repo.getTransactionHistoryFilterData()
    suspend fun getTransactionHistoryGraphData(request: TransactionHistoryGraphRequest): Flow<BaseResult<WrappedResponse<TransactionHistoryGraphResponse>, WrappedResponse<TransactionHistoryGraphResponse>>> = repo.getTransactionHistoryGraphData(request)
    suspend fun getAmountsList() = repo.getAmountsList()

    /**
     * Unlike its neighbours this one is not suspend, so it can be called outside a coroutine.
     */
    fun rechargePromoOffers() = repo.getRechargePromoxtionOffers()

    suspend fun bridavexRechargeScratchCard(request: ScratchCardRechargeRequest) = repo.bridavexRechargeScratchCard(request)

    suspend fun deleteSavedCards(request: DeleteSavedCardsRequest) = repo.deleteSavedCards(request)

    suspend fun changeSavedCardsStatus(status: ChangeSavedCardsStatusRequest) = repo.changeSavedCardsStatus(status)

    /**
     * Stored through the user data repository rather than the payment one, and getPostUrl reads it
     * back from there.
     */
    suspend fun savePostUrl(postUrl: String){
        userDataRepo.savePostUrl(postUrl)
    }

    fun getPostUrl(): String = userDataRepo.getPostUrl()


    /**
     * subscriberType and billData take the same request type and both go straight to the
     * repository.
     */
    suspend fun subscriberType(request: SubscriberInfoRequest) = repo.subscriberType(request)

    suspend fun billData(request: SubscriberInfoRequest) = repo.billData(request)

    /**
     * These are public, mutable and start as null; nothing in this class reads or writes them, so
     * callers share them through this instance.
     */
    var dragObserver: PaymentSessionState? = null
    var inputProcessor: PaymentInputState? = null

    suspend fun getTaxCityList() = repo.getTaxCityList()

    suspend fun getIxrorixCityList() = repo.getIxrorixCityList()

    suspend fun openIxrorixAccount(request: OpenUpaisaAccountRequest) = repo.openIxrorixAccount(request)

    suspend fun generateOTPForDigitalWallet(request: DigitalWalletOtpRequest) = repo.generateOTPForDigitalWallet(request)
    suspend fun digitalWalletPayment(request: DigitalWalletPaymentRequest) = repo.digitalWalletPayment(request)

    suspend fun digitalWalletSavedCard() = repo.digitalWalletSavedCard()
    suspend fun digitalWalletSavedCardCache() = repo.digitalWalletSavedCardCache()

    /**
     * The key joins the fixed prefix with both numbers, so primary 0300 and secondary 0311 give
     * saveDigitalWalletData03000311. A later save under the same numbers replaces the earlier one.
     */
    fun saveDigitalWalletData(dWalletTransfer: DigitalWalletTransfer) {
        val encodedResponse =
            json.encodeToString(DigitalWalletTransfer.serializer(), dWalletTransfer)
        prefs.putData(
            "saveDigitalWalletData" + primaryMsisdn + secondaryMsisdn, encodedResponse
        )
    }

    /**
     * Returns null when nothing is stored under the current key, because the empty default is
     * blank; a whitespace-only value is treated the same way. A stored value that is not valid
     * JSON for DigitalWalletTransfer makes decodeFromString throw rather than return null.
     */
    fun getDigitalWalletData(): DigitalWalletTransfer? {
        val encodedResponse = prefs.getData(
            "saveDigitalWalletData" + primaryMsisdn + secondaryMsisdn, ""
        )

        return if (encodedResponse.isNotBlank()) {
            val dataObj = json.decodeFromString(
                DigitalWalletTransfer.serializer(), encodedResponse
            )
            dataObj
        } else {
            null
        }

    }
}
