package app.profile3

import app.analytics4.SessionClock
import app.util3.CoreUtils
import ui2.hideLoading

// Hides the loader and resets the counter once more than 15 seconds have passed since the last request start.
class RetryTimeoutCheck {

    suspend fun run(result: Any) {
        val now = CoreUtils.nowMillis(result)
        // The comparison is strict, so exactly 15000 ms after the last start keeps the loader
        // shown.
        if (now - SessionClock.lastTimestamp > 15000L) {
            SessionClock.retryCount = 0
            hideLoading()
        }
    }
}
