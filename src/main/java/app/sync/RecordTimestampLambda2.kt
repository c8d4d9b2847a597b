package app.sync

import app.forms.showLoading
import app.util3.CoreUtils
import app.analytics4.SessionClock

fun recordTimestampLambda2(x: Any?) {
    val t = CoreUtils.nowMillis(x)
    SessionClock.lastTimestamp = t
    // Each recorded event raises the count until a timeout check resets it.
    SessionClock.count += 1
    showLoading()
}
