package app.dashboard

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.hideLoading

internal object CheckIdleTimeoutA {
    suspend operator fun invoke() {
        // The elapsed time must strictly exceed 15000 ms, so at exactly 15000 the loading
        // indicator stays.
        val now = CoreUtils.nowMillis(Unit)
        val count = SessionClock.count
        // Resets the counter once the last recorded timestamp is older than 15 seconds.
        if (now - SessionClock.timestamp > 15000L) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
