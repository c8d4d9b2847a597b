package app.contactinfo

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.hideLoading

class SessionTimeoutChecker : suspend () -> Unit {
    override suspend fun invoke() {
        val now = CoreUtils.gMTTime()

        // Reset the loader when the last request started more than 15 s ago
        if (now - SessionClock.lastRequestTime > 15000L) {
            // Later responses that decrement below zero are clamped back to 0 by
            // StateSyncCollector.
            SessionClock.activeRequestCount = 0

            hideLoading()
        }
    }
}
