/*
 * Resets SessionClock.count and calls hideLoading when now exceeds lastTime by more than 15000 ms;
 * with lastTime 0, now 15000 changes nothing.
 */
package app.home

import app.analytics4.SessionClock
import app.util3.CoreUtils
import ui2.hideLoading

class SessionTimeoutWatcher(private val parameter: Int) {
    suspend fun run() {
        val now = CoreUtils.nowMillis(Unit)
        val count = SessionClock.count
        if ((now - SessionClock.lastTime) > 15 * 1000.toLong()) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
