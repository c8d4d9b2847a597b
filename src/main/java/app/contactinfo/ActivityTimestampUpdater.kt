/*
 * Records the current time and counts one more activity in SessionClock, then shows the loading
 * indicator.
 */
package app.contactinfo

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils

/** Updates timestamp immediately per activity. */
class ActivityTimestampUpdater {
    suspend fun run() {
        SessionClock.lastActivityMs = CoreUtils.nowMillis(Unit)
        SessionClock.activityCount++
        showLoading()
    }
}
