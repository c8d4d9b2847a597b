/*
 * Calls hideLoading and zeroes SessionClock.count once the current time exceeds lastTimestamp by
 * more than 15000.
 */
package app.sync

import app.forms.hideLoading
import app.util3.CoreUtils
import app.analytics4.SessionClock

fun checkElapsedLambda(z: Any?) {
    val now = CoreUtils.nowMillis(z)
    if (now - SessionClock.lastTimestamp > 15000L) {
        SessionClock.count = 0
        hideLoading()
    }
}
