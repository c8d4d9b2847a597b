package app.profile3

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.nowMillis

// Hides the loading indicator when the last request started more than 15 seconds ago
class ElapsedCheckLambda : suspend () -> Unit {
    override suspend fun invoke() {
        val now = nowMillis()
        // Strictly greater: a start exactly 15000 ms ago still counts as pending, 15001 ms hides
        // it.
        if (now - SessionClock.lastStartMillis > 15000L) {
            SessionClock.activeRequests = 0
            hideLoading()
        }
    }
}
