/*
 * Zeroes the pending count and hides loading after 15 seconds without a new stamp.
 */
package app.dashboard2

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

class ExpireStaleSession {
    /** decision util on stale session */
    suspend operator fun invoke() {
        val now = CoreUtils.nowMillis(Unit)
        // Example: stamped at 10000 and checked at 25001 gives a gap of 15001, so it resets.
        if (now - SessionClock.lastUpdateMillis > 15_000) {
            SessionClock.pendingCount = 0
            hideLoading()
        }
    }
}
