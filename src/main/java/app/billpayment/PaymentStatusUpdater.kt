package app.billpayment

import app.forms.SnackbarMessages
import app.recharge.DigitalWalletResponse
import kotlin.jvm.internal.Ref

class PaymentStatusUpdater(
    private val statusRef: Ref.ObjectRef<*>,
    private val viewModel: BillPaymentViewModel,
    private val errorInfo: DigitalWalletResponse?,
    private val messageRef: Ref.ObjectRef<*>
) {
    suspend operator fun invoke() {
        val status = statusRef.element
        // statusRef is untyped, so only a String equal to "200" matches.
        if (status == "200") {

            val model = viewModel.walletType

            // A null errorInfo leaves every receipt field empty.
            val date = errorInfo?.date ?: ""
            val time = errorInfo?.time ?: ""
            val paymentWallet = errorInfo?.paymentWallet ?: ""
            val transactionId = errorInfo?.transactionId ?: ""
            val amount = errorInfo?.totalAmount ?: ""
            // Every "+" is removed, so "Pack+Plus" becomes "PackPlus".
            val productName = errorInfo?.productName
                ?.let { it.replace("+", "") }
                ?: ""

            model.date = date
            model.time = time
            model.paymentMode = paymentWallet
            model.transactionID = transactionId
            model.amount = amount
            model.productName = productName

            viewModel.isProcessing.value = true
            // Both dashboards are requested, whatever the network.
            viewModel.getTrackingService().invalidate("3scale_dashboard/dashboard/get/bridavex", "")
            viewModel.getTrackingService().invalidate("3scale_dashboard/dashboard/get/ptcl", "")
        } else {
            when (status) {
                "994" -> viewModel.isCardOptionVisible.value = true
                else -> {
                    // messageRef must hold a non-null String here; otherwise the cast throws.
                    SnackbarMessages.showMessage(
                        messageRef.element as String,
                        0L,
                        253
                    )
                }
            }
        }
    }
}
