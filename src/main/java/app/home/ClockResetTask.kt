/*
 * Compares the current time with SessionClock.lastSeenMillis and, past 15 seconds, clears the
 * clock state to 0 and hides loading.
 */
package app.home

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

class ClockResetTask : suspend () -> Unit {
    override suspend fun invoke() {
        val now = CoreUtils.nowMillis(Unit)
        val idle = now - SessionClock.lastSeenMillis

        // more than 15 seconds since the last recorded time
        if (idle > 15_000L) {
            SessionClock.state = 0
            hideLoading()
        }
    }
}
