/*
 * Handles the result of an OTP resend. The loading flag always clears first, then isResend, fixed
 * at construction, picks a branch. True marks the session initialized, empties the OTP input,
 * restarts the timer, calls e() and sets resendEnabled; false calls b() and clears resendEnabled.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.payment.ui4

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.recharge2.RechargeViewModel
import androidx.compose.material3.SheetState
import z0.*

class ResendOtpCoroutine(
    private val loadingFlag: MutableState<Boolean>,
    private val isResend: Boolean,
    private val otpService: SheetState,
    private val sessionProvider: Lazy<RechargeViewModel>,
    private val otpInput: MutableState<String>,
    private val timerState: MutableIntState,
    private val resendEnabled: MutableState<Boolean>,
) {

    suspend fun resend() {
        loadingFlag.value = false
        if (isResend) {
            sessionProvider.value.isInitialized = true
            otpInput.value = ""
            // A null countdownSeconds restarts the timer at 60.
            val seconds: Int = sessionProvider.value.countdownSeconds ?: 60
            timerState.intValue = seconds
            otpService.e()
            resendEnabled.value = true
        } else {
            otpService.b()
            resendEnabled.value = false
        }
    }
}
