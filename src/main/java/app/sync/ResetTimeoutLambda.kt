package app.sync

import app.util3.CoreUtils
import app.analytics4.SessionClock

fun resetTimeoutLambda(ref: Any?) {
    val time = CoreUtils.nowMillis(ref)
    // Resets only when strictly more than 15000 ms have passed since the last recorded event.
    if (time - SessionClock.lastTimestamp > 15000L) {
        SessionClock.count = 0
        app.forms.hideLoading()
    }
}
