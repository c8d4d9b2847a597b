/*
 * Each call stamps SessionClock.lastTime, increments SessionClock.count and shows the loader, so
 * repeated calls keep counting.
 */
package app.recharge2

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils

suspend fun recordTouchOnce(value: Any?) {
    SessionClock.lastTime = CoreUtils.nowMillis(value)
    SessionClock.count++
    showLoading()
}
