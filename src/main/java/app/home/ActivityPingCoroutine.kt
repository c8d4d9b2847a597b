/*
 * Records a ping: stamps SessionClock.lastTime with the current time, increments
 * SessionClock.count, then calls showLoading.
 */
package app.home

import app.analytics4.SessionClock
import app.util3.CoreUtils
import ui2.showLoading

class ActivityPingCoroutine(private val parameter: Int) {
    suspend fun run() {
        SessionClock.lastTime = CoreUtils.nowMillis(Unit)
        SessionClock.count++
        showLoading()
    }
}
