package app.search

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.nowMillis

class SessionTimeoutChecker() : suspend () -> Unit {
    override suspend fun invoke() {
        val now = nowMillis()
        // A newer request restamping lastTimestamp keeps loading visible; only a 15 s gap resets
        // it.
        val last = SessionClock.lastTimestamp

        // Resets the counter once more than 15 seconds passed since the last recorded timestamp
        if (now - last > 15000L) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
