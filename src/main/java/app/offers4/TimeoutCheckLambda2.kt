package app.offers4

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.nowMillis

internal class TimeoutCheckLambda2 : suspend () -> Unit {
    override suspend fun invoke() {
        // Both times come from nowMillis; a gap of exactly 15000 ms does not count.
        val now = nowMillis()
        // Resets the counter and hides the loader once nothing has started for 15 seconds
        if (now - SessionClock.lastTimestamp > 15_000L) {
            SessionClock.counter = 0
            hideLoading()
        }
    }
}
