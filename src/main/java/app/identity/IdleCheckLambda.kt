/*
 * Zeroes SessionClock.activityCount and calls hideLoading when more than 15000 ms have passed
 * since lastActivityTime. Exactly 15000 ms, such as from 1000 to 16000, changes nothing.
 */
package app.identity

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

internal class IdleCheckLambda : suspend () -> Unit {
    override suspend fun invoke() {
        val currentTime = CoreUtils.currentTime(Unit)
        val counter = SessionClock.activityCount
        val lastTime = SessionClock.lastActivityTime
        // Reset the counter once nothing happened for more than 15 seconds
        if (currentTime - lastTime > 15000L) {
            SessionClock.activityCount = 0
            hideLoading()
        }
    }
}
