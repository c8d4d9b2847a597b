package app.sync

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.nowMillis

// Clears the request counter and hides the loader once 15 s have passed since the last request started
class IdleTimeoutCheckAlt : suspend () -> Unit {
    override suspend fun invoke() {
        val currentMillis = nowMillis()
        // If now is 40 000 and the last stamp is 20 000, the idle time is 20 000, which exceeds 15
        // 000 and triggers the reset.
        val idleDuration = currentMillis - SessionClock.lastTimestamp
        if (idleDuration > 15_000L) {
            SessionClock.counter = 0
            hideLoading()
        }
    }
}
