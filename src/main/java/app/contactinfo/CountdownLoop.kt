package app.contactinfo

import kotlinx.coroutines.delay

/** The OTP resend countdown: takes a second off resendTimer each second until it reaches 0. */
class CountdownLoop(private val viewModel: ProfileUpdateViewModel) {
    suspend fun run() {
        while (viewModel.resendTimer.intValue > 0) {
            delay(1000L)
            viewModel.resendTimer.intValue--
        }
    }
}
