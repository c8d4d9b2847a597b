/*
 * Records CoreUtils.nowMillis as SessionClock.lastTime, increments SessionClock.count, and shows
 * the loader.
 */
package app.recharge2

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils

suspend fun recordTimestamp(value: Any?) {
    SessionClock.lastTime = CoreUtils.nowMillis(value)
    SessionClock.count++
    showLoading()
}
