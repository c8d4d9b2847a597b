/*
 * Clears a stuck loading state when more than 15 seconds have passed since the last recorded
 * start. In that case it resets the pending count to zero and hides loading; otherwise it changes
 * nothing.
 */
package app.payment3

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

class TimeoutCheckLambda(
) {
    public suspend operator fun invoke(it: Any?): Unit {
        val n = CoreUtils.timestamp(Unit)
        val len = SessionClock.pendingCount
        val m = n - SessionClock.lastStartMillis
        val t = 15000
        // The check is strictly greater than, so a gap of exactly 15000 leaves the state
        // unchanged.
        if (m > t) {
            SessionClock.pendingCount = 0
            hideLoading()
        }
    }
}
