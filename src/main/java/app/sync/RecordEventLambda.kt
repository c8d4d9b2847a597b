package app.sync

import app.util3.CoreUtils
import app.analytics4.SessionClock

fun recordEventLambda(c: Any?) {
    val ts = CoreUtils.nowMillis(c)
    // Stamps the event time so the 15000 ms timeout checks measure from here.
    SessionClock.lastTimestamp = ts
    SessionClock.count += 1
    app.forms.showLoading()
}
