/*
 * Refreshes the shared session timestamp and pending count, then shows loading.
 */
package app.dashboard2

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils

class CountAndNotify {
    /** tally watchdog with counter */
    suspend operator fun invoke(ctx: Any) {
        // Expiry checks measure idle time from this stamp.
        SessionClock.lastUpdateMillis = CoreUtils.nowMillis(Unit)
        SessionClock.pendingCount++
        showLoading()
    }
}
