package app.offers

import app.analytics4.SessionClock
import ui.LoadingOverlay

class SessionTimeoutCheck : suspend () -> Unit {
    override suspend fun invoke() {
        val current = System.currentTimeMillis()
        val pending = SessionClock.pendingRequests
        // Hides the loading overlay when no request started within the last 15 seconds.
        if (current - SessionClock.lastRequestTime <= 15000L) {
            return
        }
        // Forces the count to zero even with requests outstanding; later decrements are clamped
        // back to zero.
        SessionClock.pendingRequests = 0
        LoadingOverlay.hide()
    }
}
