package app.recharge2

import app.analytics4.SessionClock
import app.util3.nowMillis
import ui2.showLoading

/**
 * Records the update time, bumps the counter and shows the loader.
 */
internal object TimestampUpdater {
    
    fun update() {
        // SessionTimeoutCheck measures elapsed time from this stamp, so every update restarts the
        // timeout.
        SessionClock.lastTimestamp = nowMillis()
        SessionClock.count++
        showLoading()
    }
}
