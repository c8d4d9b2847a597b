package app.offers

import app.analytics4.SessionClock
import ui2.hideLoading
import app.util3.CoreUtils

// Hides the loading indicator once more than 15 s have passed since the last recorded activity.
suspend fun elapsedTimeRecheck() {
    val nowMillis = CoreUtils.nowMillis(Unit)
    val count = SessionClock.count
    if (nowMillis - SessionClock.lastActivity > 15_000L) {
        // Clears the count that each request start increments, then hides the indicator.
        SessionClock.count = 0
        hideLoading()
    }
}
