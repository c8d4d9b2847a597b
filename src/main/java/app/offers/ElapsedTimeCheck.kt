package app.offers

import app.analytics4.SessionClock
import ui2.hideLoading
import app.util3.CoreUtils

// Hides the loading indicator once more than 15 s have passed since the last recorded activity.
suspend fun elapsedTimeCheck() {
    val nowMillis = CoreUtils.nowMillis(Unit)
    val count = SessionClock.count
    // Strictly greater, so at exactly 15 000 ms after the last activity the indicator stays shown.
    if (nowMillis - SessionClock.lastActivity > 15_000L) {
        SessionClock.count = 0
        hideLoading()
    }
}
