/*
 * Resets SessionClock.activityCount to zero and calls hideLoading only when the time since
 * lastActivityTime exceeds 15000 ms. An elapsed 15000 ms or less changes nothing.
 */
package app.identity

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

internal class IdleTimeoutCheckLambda : suspend () -> Unit {
    override suspend fun invoke() {
        val now = CoreUtils.currentTime(Unit)
        val warnings = SessionClock.activityCount
        val elapsed = now - SessionClock.lastActivityTime
        // Reset the counter once nothing happened for more than 15 seconds
        if (elapsed > 15000L) {
            SessionClock.activityCount = 0
            hideLoading()
        }
    }
}
