package app.subscription

import app.analytics4.SessionClock
import app.forms.hideLoading

class TimeoutCheckCoroutine : suspend () -> Unit {
    override suspend fun invoke() {
        val current = System.currentTimeMillis()
        val count = SessionClock.counter
        // Resets the counter and hides the loader once 15 seconds have passed since the last timestamp
        if (current - SessionClock.lastTimestamp > 15000L) {
            SessionClock.counter = 0
            hideLoading()
        }
    }
}
