/*
 * Runs as a suspend lambda over a CoroutineScope. Invoking it clears the view model's initialized
 * flag, assembles a DigitalWalletModel tagged as a pinless payment, and collects the account's
 * submit flow until it ends. Request fields fall back to empty strings. The wallet id, wallet
 * number and token come from the selected offer, and the OTP comes from the view model's current
 * input. The two ObjectRef holders are handed to PaymentResponseCollector.
 */
package app.recharge2

import app.serial.gamma.DigitalWalletTransfer
import app.wallet.DigitalWalletModel
import appstate.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

/**
 * Submits a pinless wallet payment and collects the response.
 */
internal class PinlessPaymentFlow(
    private val viewModel: RechargeViewModel,
    private val request: DigitalWalletTransfer?,
    private val resultRef: kotlin.jvm.internal.Ref.ObjectRef<String>,
    private val statusRef: kotlin.jvm.internal.Ref.ObjectRef<String>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Builds the wallet model from the request and the selected offer (the saved wallet), submits it, and passes
     * every emitted response on to PaymentResponseCollector.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Set before the model is built, so it is already false even if building or submitting
        // throws.
        viewModel.isInitialized = false

        val account = viewModel.account
        val walletName = AppUtils.getWalletName(viewModel.selectedOffer?.walletId ?: "")

        // With a null request, every request-backed field becomes empty, so a complete model is
        // still produced. termsCond is fixed at 1 and cnic is empty. walletMsisdn is the selected
        // offer's number passed through AppUtils.toLocalNumber.
        val model = DigitalWalletModel(
            walletType = walletName,
            ecareNameEn = request?.ecareNameEn ?: "",
            ecareNameUr = request?.ecareNameUr ?: "",
            payCellNo = request?.payCellNo ?: "",
            operationType = request?.operationType ?: "",
            subtype = request?.subtype ?: "",
            vasId = request?.vasId ?: "",
            rechargeType = request?.rechargeType ?: "",
            product = request?.product ?: "",
            amount = request?.amount ?: "",
            totalAmount = request?.totalAmount ?: "",
            walletMsisdn = AppUtils.toLocalNumber(viewModel.selectedOffer?.walletMsisdn ?: ""),
            walletOtp = viewModel.otpInput.value,
            ptclPaymentType = request?.ptclPaymentType ?: "",
            ptclNo = request?.ptclNo ?: "",
            ptclAccountId = request?.ptclAccountId ?: "",
            ptclInvoice = request?.ptclInvoice ?: "",
            token = viewModel.selectedOffer?.token ?: "",
            termsCond = "1",
            packetType = "pinlesspayment",
            cnic = "",
            useCase = viewModel.transactionReference
        )

        // CounterUpdater(2) runs when collection starts, before any response arrives. collect
        // suspends this invoke until the submit flow completes.
        account.submit(model)
            .onStart(CounterUpdater(2))
            .collect(PaymentResponseCollector(resultRef, statusRef, viewModel, resultRef, statusRef, 0))
    }
}
