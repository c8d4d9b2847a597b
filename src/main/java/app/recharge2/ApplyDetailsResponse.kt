/*
 * Applies the result of a payment-details call to RechargeViewModel, branching on the status text
 * in statusRef. Payment is disabled at the end of every branch.
 */
package app.recharge2

import app.recharge.DigitalWalletResponse
import app.analytics4.AnalyticsTracker
import app.cart.PaymentDataModel
import app.forms.showMessage
import kotlin.jvm.internal.Ref

class ApplyDetailsResponse(
    private val statusRef: Ref.ObjectRef<String>,
    private val viewModel: RechargeViewModel,
    private val details: DigitalWalletResponse?,
    private val messageRef: Ref.ObjectRef<String>
) {
    suspend fun apply() {

            // On "200" this copies each details field into cartState, where null details or a null
            // field become "". It then enables save-card, invalidates two cached bill lookups and
            // tracks the payment. On "994" it sets isAutoPay. Any other status clears the OTP
            // input and shows the text in messageRef.
            if (statusRef.element == "200") { viewModel.onNavigate?.invoke(false);with(viewModel.cartState) {
                date = details?.date ?: ""
                time = details?.time ?: ""
                paymentMode = details?.paymentMode ?: ""
                transactionID = details?.transactionId ?: ""
                amount = details?.totalAmount ?: ""
                // For example, a productName of "Top+Up" is stored as "TopUp".
                productName = details?.productName?.replace("+", "") ?: ""
                paymentWallet = details?.paymentWallet ?: ""
            };viewModel.setSaveCardEnabled(true)
            viewModel.getBillRepository.invalidate("3scale_dashboard/dashboard/get/bridavex", "")
            viewModel.getBillRepository.invalidate("3scale_dashboard/dashboard/get/ptcl", "")
            // Missing analytics fields become "-". The provider is the wallet for ixrorix (any
            // case), otherwise the subscriber name.
            AnalyticsTracker.trackPayment(PaymentDataModel(productName = details?.productName ?: "-", productPrice = details?.totalAmount ?: "-", productId = details?.transactionId ?:
                    "-", paymentMode = if (details?.paymentMode.equals("ixrorix", true)) (details?.paymentWallet) else (viewModel.subscriberName.value), transactionId = details?.transactionId ?:
                    "-")) } else if (statusRef.element == "994") { viewModel.isAutoPay.value = true } else { viewModel.otpInput.value = ""; showMessage(messageRef.element) };viewModel.setPaymentEnabled(false)

    }
}
