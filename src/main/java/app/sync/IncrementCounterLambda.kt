/*
 * Records the current time in SessionClock.lastTimestamp, increments count, and then calls
 * showLoading.
 */
package app.sync

import app.forms.showLoading
import app.util3.CoreUtils
import app.analytics4.SessionClock

fun incrementCounterLambda(y: Any?) {
    val u = CoreUtils.nowMillis(y)
    SessionClock.lastTimestamp = u
    SessionClock.count += 1
    showLoading()
}
