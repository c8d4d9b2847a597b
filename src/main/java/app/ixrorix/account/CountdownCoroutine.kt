package app.ixrorix.account

import androidx.compose.runtime.MutableIntState
import app.home.IxrorixAccountViewModel
import navigation.dto.OTPScreenTransferData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

// Coroutine: Timer for OTP
suspend fun CountdownCoroutine(
    config: OTPScreenTransferData,
    attemptCounter: MutableIntState,
    translationsLazy: Lazy<IxrorixAccountViewModel>
) {
    // Runs one tick per call, so the caller must loop. Starting at 3, three calls reach 0, and the
    // fourth marks expiry and reloads the configured value, else 60.
    if (attemptCounter.intValue > 0) {

        // Wait 1000ms = 1 sec
        delay(1_000L)

        // Decrement and set the new timer status
        attemptCounter.intValue = attemptCounter.intValue - 1

    } else {

        translationsLazy.value.isTimerExpired.update { true }
        translationsLazy.value.isTimerRunning.update { false }

        // Reset to the configured value, 60 sec by default
        attemptCounter.intValue = config.countdownTimeSec?.toIntOrNull() ?: 60

    }
}
