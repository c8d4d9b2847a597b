package app.billing.actions

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.hideLoading

object CounterResetLambda : suspend () -> Unit {
    override suspend fun invoke() {
        val now = CoreUtils.nowMillis(Unit)
        val count = SessionClock.count
        // Resets the counter once more than 15 s have passed since the last update
        if (now - SessionClock.lastTimestamp > 15000L) {
            // Undoes CounterUpdateLambda's increment and showLoading; at exactly 15 000 ms elapsed
            // nothing resets.
            SessionClock.count = 0
            hideLoading()
        }
    }
}
