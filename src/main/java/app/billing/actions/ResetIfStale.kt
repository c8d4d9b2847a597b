/*
 * Clears SessionClock's pending counter and hides the loader only when the last touch is more than
 * 15,000 ms old.
 */
package app.billing.actions

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

suspend fun ResetIfStale() {
    val timeSinceLastTouch = CoreUtils.nowMillis(Unit) - SessionClock.timestamp
    val counter = SessionClock.counter

    // A touch inside the window keeps the counter and the loader.
    if (timeSinceLastTouch > 15_000) {
        SessionClock.counter = 0
        hideLoading()
    }
}
