/*
 * Same steps as CountAndNotify: stamp the session time, count one more pending item and show
 * loading.
 */
package app.dashboard2

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils

class IncrementCounter {
    /** tally watchdog with counter */
    suspend operator fun invoke(ctx: Any) {
        SessionClock.lastUpdateMillis = CoreUtils.nowMillis(Unit)
        SessionClock.pendingCount++
        showLoading()
    }
}
