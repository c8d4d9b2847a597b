package app.subscription

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.hideLoading

class IdleCounterResetCheck {
    // Clears the pending request counter once nothing has ticked for 15 seconds.
    suspend fun run() {
        val lastTick = SessionClock.lastTick
        val currentTimeMillis = CoreUtils.nowMillis(Unit)
        
        val c = SessionClock.count
        // Strictly greater: a last tick exactly 15,000 ms ago keeps the count, while 15,001 ms
        // clears it.
        if (currentTimeMillis - lastTick > 15_000) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
