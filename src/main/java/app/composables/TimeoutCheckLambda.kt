/*
 * Once more than 15000 ms have passed since SessionClock.lastSeen, resets SessionClock.count and
 * hides the loading indicator.
 */
package app.composables

import app.analytics4.SessionClock
import ui2.hideLoading

class TimeoutCheckLambda : suspend () -> Unit {
    override suspend fun invoke() {
        val current = app.util3.CoreUtils.nowMillis(Unit)
        val last = SessionClock.count
        // Example: lastSeen 1000 and current 16001 give 15001, which hides the indicator, while
        // current 16000 does not.
        if (current - SessionClock.lastSeen > 15000L) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
