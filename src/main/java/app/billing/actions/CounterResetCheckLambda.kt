package app.billing.actions

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.hideLoading

object CounterResetCheckLambda : suspend () -> Unit {
    override suspend fun invoke() {
        val now = CoreUtils.nowMillis(Unit)
        val count = SessionClock.count
        // Resets the counter once more than 15 s have passed since the last update
        if (now - SessionClock.lastTimestamp > 15_000L) {
            // Clears the count and hides loading; at exactly 15 000 ms elapsed nothing changes.
            SessionClock.count = 0
            hideLoading()
        }
    }
}
