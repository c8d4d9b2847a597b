/*
 * Zeroes SessionClock's activity count and hides loading once the inactivity limit is passed.
 */
package app.contactinfo

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

/** Verifies inactivity duration. */
class SessionTimeoutMonitor {
    suspend fun run() {
        val timeNowMs = CoreUtils.nowMillis(Unit)
        // The comparison is strict, so a gap of exactly 15000 ms does nothing.
        if ((timeNowMs - SessionClock.lastActivityMs) > SessionTimeoutWatcher.INACTIVITY_TIMEOUT_MS) {
            SessionClock.activityCount = 0
            hideLoading()
        }
    }
}
