package app.recharge2

import app.serial.gamma.DigitalWalletTransfer
import app.wallet.DigitalWalletModel
import appstate.AppUtils
import kotlinx.coroutines.flow.onStart
import ui2.showLoading

/**
 * Submits a pinless wallet payment and collects the response.
 */
internal class PinlessPaymentFlow(
    private val viewModel: RechargeViewModel,
    private val request: DigitalWalletTransfer?,
    private val resultRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    private val statusRef: kotlin.jvm.internal.Ref.ObjectRef<Any?>
) {
    
    /**
     * Builds the wallet model from the request and the selected offer, submits it, and passes
     * every emitted response on to refer.
     */
    suspend fun run(): Any {
        viewModel.isInitialized = false
        
        val account = viewModel.account()
        // Missing offer or request fields fall back to empty strings, so a model is always built,
        // even when the request is null.
        val walletName = AppUtils.getWalletName(viewModel.selectedOffer?.walletId ?: "")
        
        val model = DigitalWalletModel(
            walletName = walletName,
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
            otpPin = viewModel.otpInput.value,
            ptclPaymentType = request?.ptclPaymentType ?: "",
            ptclNo = request?.ptclNo ?: "",
            ptclAccountId = request?.ptclAccountId ?: "",
            ptclInvoice = request?.ptclInvoice ?: "",
            token = viewModel.selectedOffer?.token ?: "",
            status = "1",
            selectedOperationType = "pinlesspayment",
            screenOpenCodeValue = "",
            appAlias = "jazzcash"
        )
        
        // onStart shows the loader before the first emission is collected.
        return account.submit(model)
            .onStart { showLoading() }
            .collect { response ->
                if (response != null) {
                    // A null response leaves both refs unchanged. refer is still called, so it
                    // sees the values from an earlier emission or the initial ones.
                    resultRef.element = response as Any
                    statusRef.element = "1"
                }
                refer(
                    resultObj = resultRef,
                    statusObj = statusRef,
                    viewModel = viewModel,
                    resultRef = resultRef,
                    statusRef = statusRef,
                    onResult = {}
                )
            }
    }
}
