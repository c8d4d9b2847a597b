/*
 * Applies an OTP generation response to the view model. It publishes the raw length, timer and
 * email strings as OtpData, then sets the numeric OTP length, starts the countdown, caches the
 * email and runs checkNumber, and only then calls onDone.
 */
package app.sync

import app.login.otp.GenerateOtpResponse
import kotlinx.coroutines.CoroutineScope

class ApplyOfferLambda(
    private val presenter: OtpViewModel,
    private val offer: GenerateOtpResponse,
    private val onDone: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        presenter.ixviVanState.value = OtpData(
            otpLength = offer.getOtpLength ?: "6",
            timer = offer.countdownTimeSec ?: "",
            email = offer.getEmail ?: "",
            showEmail = offer.getShowUpdateContactDetails ?: "",
        )

        presenter.otpLength = offer.getOtpLength.toIntOrNull() ?: 6
        // A missing or non-numeric countdown falls back to 60 seconds, so "abc" gives 60.
        presenter.startCountdown(
            offer.countdownTimeSec?.toIntOrNull() ?: 60,
        )
        presenter.cachedNumber = offer.getEmail ?: ""
        presenter.checkNumber()

        onDone()
    }
}
