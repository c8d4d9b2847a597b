package app.recharge2

import app.analytics4.SessionClock
import app.util3.nowMillis
import ui2.hideLoading

/**
 * Resets the counter and hides the loader once more than 15 seconds have passed since the last update.
 */
internal object SessionTimeoutCheck {
    
    fun check() {
        val currentTime = nowMillis()
        val sessionCount = SessionClock.count
        // Only a gap of more than 15000 ms counts as timed out. A gap of exactly 15000 ms does
        // not.
        if (currentTime - SessionClock.lastTimestamp > 15000L) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
