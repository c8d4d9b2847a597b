package app.billing

import app.analytics4.SessionClock
import app.util3.CoreUtils
import ui2.hideLoading

/**
 * Runs after the 15 s wait. A request started later restamps the clock, which keeps loading
 * visible.
 */
suspend fun hideLoadingIfStaleCoroutine(){
    val now = CoreUtils.nowMillis(Unit)
    // more than 15 s since the last request started: reset the loading counter
    if (now - SessionClock.timestamp > 15000L) {
        SessionClock.count = 0
        hideLoading()
    }
}
