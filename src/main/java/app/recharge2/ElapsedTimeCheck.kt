/*
 * Once more than 15 seconds separate nowMillis from SessionClock.lastTime, zeroes
 * SessionClock.count and hides the loader.
 */
package app.recharge2

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

suspend fun checkElapsedTime(value: Any?) {
    val now = CoreUtils.nowMillis(value)
    val count = SessionClock.count
    if (now - SessionClock.lastTime > 15000L) {
        SessionClock.count = 0
        hideLoading()
    }
}
