package app.offers4

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.nowMillis

internal class TimeoutCheckAction : suspend () -> Unit {
    override suspend fun invoke() {
        // The check is strict, so a gap of exactly 15000 ms keeps the loader showing.
        val now = nowMillis()
        // Resets the counter and hides the loader once nothing has started for 15 seconds
        if (now - SessionClock.lastTimestamp > 15000) {
            SessionClock.counter = 0
            hideLoading()
        }
    }
}
