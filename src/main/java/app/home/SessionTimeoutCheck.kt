package app.home

import app.analytics4.SessionClock
import app.util3.CoreUtils
import ui2.hideLoading

class SessionTimeoutCheck(private val parameter: Int) {
    /**
     * Does nothing while the last ping is under 15 seconds old.
     */
    suspend fun run() {
        val now = CoreUtils.nowMillis(Unit)
        val count = SessionClock.count
        // Reset the counter once more than 15 seconds passed since the last ping
        if ((now - SessionClock.lastTime) > 15 * 1000.toLong()) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
