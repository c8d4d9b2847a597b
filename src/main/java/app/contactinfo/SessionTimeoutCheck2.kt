/*
 * Once more than 15000 ms have passed since SessionClock's last activity, resets the activity
 * count to zero and hides the loading indicator.
 */
package app.contactinfo

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

/** Verifies that inactivity timeout has passed. */
class SessionTimeoutCheck2 {
    suspend fun run() {
        val timeNowMs = CoreUtils.nowMillis(Unit)
        if ((timeNowMs - SessionClock.lastActivityMs) > SessionTimeoutWatcher.INACTIVITY_TIMEOUT_MS) {
            SessionClock.activityCount = 0
            hideLoading()
        }
    }
}
