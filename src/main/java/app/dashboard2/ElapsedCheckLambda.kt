/*
 * Hides loading and resets SessionClock's count once more than 15,000 ms have passed since the
 * last recorded start.
 */
package app.dashboard2

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

private suspend fun ElapsedCheckLambda() {
    val now = CoreUtils.nowMillis(Unit)
    val count = SessionClock.count
    if (now - SessionClock.lastStart > 15_000) {
        SessionClock.count = 0
        hideLoading()
    }
}
