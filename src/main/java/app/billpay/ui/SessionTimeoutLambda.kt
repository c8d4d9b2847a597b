package app.billpay.ui

import app.analytics4.SessionClock
import app.forms.hideLoading

class SessionTimeoutLambda : suspend () -> Unit {
    override suspend fun invoke() {
        // This is wall-clock time, so a clock change can trigger or postpone the timeout.
        val now = System.currentTimeMillis()
        // More than 15 seconds since the last recorded activity: reset the counter and notify
        if (now - SessionClock.lastActivityTime > 15000L) {
            // The counter is reset before the loader is hidden.
            SessionClock.count = 0
            hideLoading()
        }
    }
}
