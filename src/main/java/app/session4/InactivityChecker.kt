/*
 * Resets SessionClock.count and hides loading after more than 15_000 ms without recorded activity.
 */
package app.session4

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.nowMillis

fun InactivityChecker() {
    val now = nowMillis()
    val count = SessionClock.count
    val lifeCycle = 15_000L
    // Strictly greater, so exactly 15_000 elapsed does not reset.
    if (now - SessionClock.lastTime > lifeCycle) {
        SessionClock.count = 0
        hideLoading()
    }
}
