/*
 * Takes the gap since SessionClock.lastTimestamp and, only when it exceeds 15000, zeroes count and
 * calls hideLoading.
 */
package app.sync

import app.forms.hideLoading
import app.util3.CoreUtils
import app.analytics4.SessionClock

fun expiryCheckLambda(z: Any?) {
    val m = CoreUtils.nowMillis(z)
    val diff = m - SessionClock.lastTimestamp

    if (diff > 15000L) {
        SessionClock.count = 0
        hideLoading()
    }
}
