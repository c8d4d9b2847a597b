package app.payment3

import app.forms.hideLoading
import app.analytics4.SessionClock

/**
 * Clears the pending-request count and hides the loader once more than 15 000 ms
 * have passed since the last request started.
 */
internal class SessionTimeoutCheck : suspend () -> Unit {
    override suspend fun invoke() {
        val elapsed = System.currentTimeMillis() - SessionClock.sessionMs
        // Strictly greater, so at exactly 15 000 ms the count and the loader stay as they are.
        if (elapsed > 15000L) {
            SessionClock.pendingRequests = 0
            hideLoading()
        }
    }
}
