/*
 * Stores the current time, increments SessionClock's request counter and then shows loading;
 * TimeoutCheckCoroutine later reads both values.
 */
package app.dashboard.api

import app.analytics4.SessionClock
import ui2.showLoading
import app.util3.CoreUtils

class CounterUpdateCoroutine {
    suspend fun run(p1: Any?) {
        val it = p1
        SessionClock.lastRequestTime = CoreUtils.nowMillis(it)
        SessionClock.requestCount++
        showLoading()
    }
}
