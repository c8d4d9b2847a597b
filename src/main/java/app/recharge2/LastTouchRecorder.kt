/*
 * Stores CoreUtils.nowMillis as SessionClock.lastTime, increments SessionClock.count, then shows
 * the loader.
 */
package app.recharge2

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils

suspend fun recordLastTouch(value: Any?) {
    SessionClock.lastTime = CoreUtils.nowMillis(value)
    SessionClock.count++
    showLoading()
}
