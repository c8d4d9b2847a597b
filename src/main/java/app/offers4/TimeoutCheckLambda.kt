package app.offers4

import app.forms.hideLoading
import app.analytics4.SessionClock

class TimeoutCheckLambda : suspend () -> Unit {
    // Hides the loader when no request has started within the last 15 seconds
    override suspend fun invoke() {
        val now = System.currentTimeMillis()
        // A newer request restarts the window; only a stale one resets the counter and hides the
        // loader.
        if (now - SessionClock.lastRequestTime > 15000L) {
            SessionClock.pendingRequests = 0
            hideLoading()
        }
    }
}
