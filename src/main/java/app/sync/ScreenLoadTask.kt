package app.sync

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.nowMillis

// Clears the request counter and hides the loader once 15 s have passed since the last request started
class ScreenLoadTask : suspend () -> Unit {
    override suspend fun invoke() {
        val now = nowMillis()
        val active = SessionClock.counter
        // Acts only when more than 15 000 ms have passed. At exactly 15 000 ms nothing changes.
        if (now - SessionClock.lastTimestamp > 15_000L) {
            SessionClock.counter = 0
            hideLoading()
        }
    }
}
