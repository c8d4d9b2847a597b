package app.coverage3

import app.analytics4.SessionClock
import ui2.hideLoading
import app.util3.CoreUtils

/** Once more than 15 s have passed since the last request started, clears the counter and hides the loading indicator. */
internal class ResetCounterLambda : suspend () -> Unit {

    override suspend fun invoke() {
        val j = CoreUtils.nowMillis(Unit)
        val j2 = SessionClock.activeRequests
        // The gap must be strictly over 15000 ms. A request started after the wait began moves the
        // timestamp and skips the reset.
        if (j - SessionClock.lastStartMillis > 15000L) {
            SessionClock.activeRequests = 0
            hideLoading()
        }
    }
}
