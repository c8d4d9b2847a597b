/*
 * Marks activity by setting SessionClock.lastTime to now, adding one to SessionClock.count and
 * calling showLoading.
 */
package app.home

import app.analytics4.SessionClock
import app.util3.CoreUtils
import ui2.showLoading

class ActivityPingCounter(private val parameter: Int) {
    suspend fun run() {
        SessionClock.lastTime = CoreUtils.nowMillis(Unit)
        SessionClock.count++
        showLoading()
    }
}
