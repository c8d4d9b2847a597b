package app.billpay.ui

import idle.IdleWatcher
import util.ActivityTracker

class SessionTimeoutLambda : suspend () -> Unit {
    override suspend fun invoke() {
        // This is wall-clock time, so a clock change can trigger or postpone the timeout.
        val now = System.currentTimeMillis()
        // More than 15 seconds since the last recorded activity: reset the counter and notify
        if (now - ActivityTracker.lastActivityTime > 15000L) {
            // The counter is reset before onTimeout is called.
            ActivityTracker.count = 0
            IdleWatcher.onTimeout()
        }
    }
}
