package app.sync

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class CountdownLoop(private val owner: OtpViewModel) {
    suspend operator fun invoke() {
        // A value of zero or below skips the loop, so neither state is changed.
        val count = owner.resendCountdownRef.value

        // Ticks once per second; the states only change when the countdown reaches zero.
        for (i in count downTo 1) {
            delay(1000L)
            owner.resendCountdown.set(owner.resendCountdown.get() - 1)
            // This checks the ref, not the loop index, so an early return depends on it.
            if (owner.resendCountdownRef.value == 0) {
                owner.isVerifiedState.update { true }
                owner.isEnabledState.update { false }
                return
            }
        }
    }
}
