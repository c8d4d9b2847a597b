package app.dashboard

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.hideLoading

class IdleTimeoutCheckRetry:suspend()->Unit {
    override suspend fun invoke() {
        val now = CoreUtils.nowMillis(Unit)
        val session = SessionClock.count
        // No activity recorded for more than 15 seconds: reset the counter and hide the indicator
        if (now - SessionClock.lastTimestamp > 15000L) {
            // Strictly greater: a gap of exactly 15000 ms keeps the count and indicator.
            SessionClock.count = 0
            hideLoading()
        }
    }
}
