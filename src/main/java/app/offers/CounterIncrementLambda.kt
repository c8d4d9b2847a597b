package app.offers

import app.analytics4.SessionClock
import ui2.showLoading
import app.util3.CoreUtils

// Records the time of the request start, counts it and shows the loading indicator.
suspend fun counterIncrementLambda() {
    // The elapsed-time checks measure their 15 s from this timestamp.
    SessionClock.lastActivity = CoreUtils.nowMillis(Unit)
    val count = SessionClock.count
    SessionClock.count = count + 1
    showLoading()
}
