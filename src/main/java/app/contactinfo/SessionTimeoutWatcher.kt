/*
 * Zeroes the activity count and hides loading once the last recorded activity is older than the
 * limit.
 */
package app.contactinfo

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

/** Verifies the inactivity timeout has elapsed. */
class SessionTimeoutWatcher {
    suspend fun run() {
        val timeNowMs = CoreUtils.nowMillis(Unit)
        if ((timeNowMs - SessionClock.lastActivityMs) > INACTIVITY_TIMEOUT_MS) {
            SessionClock.activityCount = 0
            hideLoading()
        }
    }

    companion object {
        /**
         * Fifteen seconds, also read by the other timeout checks and delay tasks.
         */
        const val INACTIVITY_TIMEOUT_MS = 15000L
    }
}
