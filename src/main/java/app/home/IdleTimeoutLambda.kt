package app.home

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

class IdleTimeoutLambda {
    suspend operator fun invoke(value: Any?) {
        // Strictly greater than 15000 ms: at exactly 15000 ms the counter is kept.
        val now = CoreUtils.nowMillis(value)
        val lastActive = SessionClock.lastActive
        // Drop the loading counter once it has been held for more than 15 seconds
        if (now - lastActive > 15000L) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
