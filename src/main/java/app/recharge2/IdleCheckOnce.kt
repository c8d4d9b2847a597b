/*
 * Zeroes SessionClock.count and hides the loader when SessionClock.lastTime is over 15 seconds
 * behind nowMillis.
 */
package app.recharge2

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

suspend fun checkIdleOnce(value: Any?) {
    val now = CoreUtils.nowMillis(value)
    val count = SessionClock.count
    if (now - SessionClock.lastTime > 15000L) {
        SessionClock.count = 0
        hideLoading()
    }
}
