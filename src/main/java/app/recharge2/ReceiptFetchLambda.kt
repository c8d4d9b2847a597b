/*
 * Applies a receipt request's outcome by branching on the status code in result. On "200" it fills
 * the view model's cart from the response, stores the normalized number as the account number,
 * enables card saving and invalidates two cached dashboards. On "994" it switches auto-pay on. Any
 * other code clears the OTP input and shows the message held in statusRef.
 */
package app.recharge2

import app.recharge.DigitalWalletResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.forms.SnackbarMessages

internal class ReceiptFetchLambda(
    private val result: Ref.ObjectRef<String>,
    private val viewModel: RechargeViewModel,
    private val receiptData: DigitalWalletResponse?,
    private val statusRef: Ref.ObjectRef<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val status = result.element

        when {
            status == "200" -> {
                // onNavigate is nullable; when it is unset the call is skipped and the cart is
                // still filled.
                viewModel.onNavigate?.invoke(false)

                val cart = viewModel.cartState

                // A missing field, or a null response, puts an empty string into the cart rather
                // than null.
                var temp = receiptData?.date ?: ""
                cart.date = temp

                temp = receiptData?.time ?: ""
                cart.time = temp

                temp = receiptData?.paymentMode ?: ""
                cart.paymentMode = temp

                temp = receiptData?.transactionId ?: ""
                cart.transactionID = temp

                temp = receiptData?.totalAmount ?: ""
                cart.amount = temp

                // The number is always "skip", whatever the response holds.
                cart.number = "skip"

                temp = receiptData?.paymentWallet ?: ""
                cart.paymentWallet = temp

                val normalizedNumber = viewModel.normalizedNumber.value
                viewModel.accountNumber = normalizedNumber

                viewModel.setSaveCardEnabled(true)

                // Both cached dashboards are invalidated in order, after the cart is filled.
                viewModel.getBillRepository.invalidate("3scale_dashboard/dashboard/get/bridavex", "")
                viewModel.getBillRepository.invalidate("3scale_dashboard/dashboard/get/ptcl", "")
            }
            status == "994" -> {
                viewModel.isAutoPay.value = true
            }
            else -> {
                viewModel.otpInput.value = ""
                SnackbarMessages.showMessage(statusRef.element, 0L, 253)
            }
        }
    }
}
