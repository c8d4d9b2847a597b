/*
 * Marks a touch: sets SessionClock.lastTime from CoreUtils.nowMillis, counts it, and shows the
 * loader.
 */
package app.recharge2

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils

suspend fun recordTouch(value: Any?) {
    SessionClock.lastTime = CoreUtils.nowMillis(value)
    SessionClock.count++
    showLoading()
}
