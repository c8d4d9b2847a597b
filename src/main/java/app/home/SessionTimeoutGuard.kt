/*
 * Once more than 15 000 ms have passed since SessionClock.lastTime, resets SessionClock.count to
 * zero and calls hideLoading; otherwise nothing changes.
 */
package app.home

import app.analytics4.SessionClock
import app.util3.CoreUtils
import ui2.hideLoading

class SessionTimeoutGuard(private val parameter: Int) {
    suspend fun run() {
        val now = CoreUtils.nowMillis(Unit)
        val count = SessionClock.count
        if ((now - SessionClock.lastTime) > 15 * 1000.toLong()) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
