package app.billing.actions

import app.analytics4.SessionClock
import app.forms.hideLoading

class SessionTimeoutContinuation : suspend () -> Unit {

    override suspend fun invoke() {
        val now = System.currentTimeMillis()
        val count = SessionClock.eventCount
        // Hide the loader once 15 seconds have passed since the last start
        if (now - SessionClock.lastEventTime > 15000L) {
            SessionClock.eventCount = 0
            hideLoading()
        }
    }
}
