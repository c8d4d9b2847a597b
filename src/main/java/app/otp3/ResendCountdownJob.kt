/*
 * Steps a resend countdown once per call: at zero or below it marks the login model loading and
 * disabled and refills the counter; otherwise it waits a second and decrements.
 */
package app.otp3

import app.login.coroutines.LoginViewModel
import navigation.dto.OTPScreenTransferData
import app.state.IntRequestState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.Lazy

suspend fun resendCountdownJob(
    form: OTPScreenTransferData,
    counter: IntRequestState,
    viewModel: Lazy<LoginViewModel>
) {
    if (counter.intValue <= 0) {
        val vm = viewModel.value
        vm.loadingFlow.update { true }
        vm.enabledFlow.update { false }
        val seconds = form.countdownTimeSec
        // Falls back to 60 seconds when the value is missing or not a number
        val window = seconds?.let { it.toIntOrNull() } ?: 60
        counter.intValue = window
        return
    }
    // If cancelled during the wait, the counter stays unchanged, so 5 becomes 4 only after a full
    // second.
    delay(1000L)
    counter.intValue = counter.intValue - 1
    return
}
