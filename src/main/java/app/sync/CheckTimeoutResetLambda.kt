package app.sync

import app.util3.nowMillis
import app.analytics4.SessionClock
import ui2.hideLoading

class CheckTimeoutResetLambda {
    suspend operator fun invoke() {
        // The gap must exceed 15000 ms; count and the indicator stay as they are until then.
        val now = nowMillis()
        val count = SessionClock.eventCount
        // Reset once more than 15 seconds have passed since the last recorded event
        if ((now - SessionClock.lastTime) > 15_000) {
            SessionClock.eventCount = 0
            hideLoading()
        }
    }
}
