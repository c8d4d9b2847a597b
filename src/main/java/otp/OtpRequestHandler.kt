package otp

import app.payment.ui4.ResendOtpCoroutine
import app.recharge2.RechargeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * The view model's onVerifyRequest for the recharge screen's OTP dialog: with true (resend) ResendOtpCoroutine empties
 * the input, restarts the countdown and shows the dialog; with false it hides it.
 */
@Suppress("UNCHECKED_CAST")
class OtpRequestHandler(val scope: CoroutineScope, val isLoading: MutableState<*>,
                        val sheetState: androidx.compose.material3.SheetState, val viewModel: Lazy<RechargeViewModel>,
                        val otpValue: MutableState<*>, val countdown: MutableIntState, val showDialog: MutableState<*>) :
    (Any?) -> Unit {
    override fun invoke(isResend: Any?) {
        scope.launch {
            ResendOtpCoroutine(isLoading as MutableState<Boolean>, isResend as Boolean, sheetState, viewModel,
                otpValue as MutableState<String>, countdown, showDialog as MutableState<Boolean>).resend()
        }
    }
}
