/*
 * If more than 15000 ms have passed since the last recorded request start, zeroes
 * SessionClock.count and hides loading; otherwise it changes nothing.
 */
package app.home

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.hideLoading

class StaleCounterResetAlt {
    suspend operator fun invoke() {
        val current = CoreUtils.nowMillis(Unit)
        val pendingCount = SessionClock.count
        if (current - SessionClock.lastTimestamp > 15000L) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
