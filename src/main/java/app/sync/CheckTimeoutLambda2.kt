package app.sync

import app.util3.nowMillis
import app.analytics4.SessionClock
import ui2.hideLoading

class CheckTimeoutLambda2 {
    suspend operator fun invoke() {
        // Measures from lastTime set by the RecordSync and TrackEvent lambdas; exactly 15000 ms
        // does not reset.
        val now = nowMillis()
        val count = SessionClock.eventCount
        // Reset once more than 15 seconds have passed since the last recorded event
        if ((now - SessionClock.lastTime) > 15_000) {
            SessionClock.eventCount = 0
            hideLoading()
        }
    }
}
