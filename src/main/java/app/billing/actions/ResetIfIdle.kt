/*
 * Once more than 15,000 ms have passed since SessionClock's last timestamp, clears its pending
 * counter and hides the loader.
 */
package app.billing.actions

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

suspend fun ResetIfIdle() {
    val timeSinceLastCall = CoreUtils.nowMillis(Unit) - SessionClock.timestamp
    val counter = SessionClock.counter

    // For example, a touch at 10,000 and a check at 25,001 gives an elapsed time of 15,001, so the
    // reset runs.
    if (timeSinceLastCall > 15_000) {
        SessionClock.counter = 0
        hideLoading()
    }
}
