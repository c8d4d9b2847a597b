/*
 * When nowMillis minus SessionClock.lastRequestTime exceeds 15000, resets the request counter and
 * hides loading. Otherwise nothing changes.
 */
package app.dashboard.api

import app.analytics4.SessionClock
import ui2.hideLoading
import app.util3.CoreUtils

class TimeoutCheckCoroutine {
    suspend fun run(p1: Any?) {
        val it = p1
        val now = CoreUtils.nowMillis(it)
        val tab = SessionClock.requestCount
        if (now - SessionClock.lastRequestTime > 15000L) {
            SessionClock.requestCount = 0
            hideLoading()
        }
    }
}
