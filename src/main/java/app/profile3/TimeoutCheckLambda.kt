package app.profile3

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.nowMillis

// Hides the loading indicator when the last request started more than 15 seconds ago
class TimeoutCheckLambda : suspend () -> Unit {
    override suspend fun invoke() {
        val now = nowMillis()
        // Only a start more than 15000 ms old resets the counter, e.g. 16000 ms elapsed.
        if (now - SessionClock.lastStartMillis > 15000L) {
            SessionClock.activeRequests = 0
            hideLoading()
        }
    }
}
