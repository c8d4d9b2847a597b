/*
 * If more than 15000 has passed since SessionClock.lastTimestamp, resets count and calls
 * hideLoading.
 */
package app.sync

import app.util3.CoreUtils
import app.analytics4.SessionClock

fun checkTimeoutLambda(x: Any?) {
    val t = CoreUtils.nowMillis(x)
    if (t - SessionClock.lastTimestamp > 15000L) {
        SessionClock.count = 0
        app.forms.hideLoading()
    }
}
