package app.sync

import app.util3.nowMillis
import app.analytics4.SessionClock
import ui2.hideLoading

class CheckTimeoutRetryLambda {
    suspend operator fun invoke() {
        // With lastTime 1000, a now of 16000 gives a gap of exactly 15000, so nothing resets.
        val now = nowMillis()
        val count = SessionClock.eventCount
        // Reset once more than 15 seconds have passed since the last recorded event
        if ((now - SessionClock.lastTime) > 15_000) {
            SessionClock.eventCount = 0
            hideLoading()
        }
    }
}
