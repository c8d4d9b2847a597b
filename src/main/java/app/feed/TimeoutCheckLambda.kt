package app.feed

import app.analytics4.SessionClock
import ui2.hideLoading

class TimeoutCheckLambda : suspend () -> Unit {
    override suspend fun invoke() {
        val now = System.currentTimeMillis()
        SessionClock.run {
            // Reset once more than 15 seconds passed since the last start
            if (now - lastTimestamp > 15_000L) {
                count = 0
                hideLoading()
            }
        }
    }
}
