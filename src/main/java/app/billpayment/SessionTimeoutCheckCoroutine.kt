package app.billpayment

import app.analytics4.SessionClock
import app.forms.hideLoading

class SessionTimeoutCheckCoroutine {
    suspend operator fun invoke() {
        val now = System.currentTimeMillis()
        // Clears the event count once no event was recorded for 15 seconds.
        if (now - SessionClock.lastEventTime > 15000L) {
            // A gap of exactly 15000 ms is not treated as idle, because the check is strictly
            // greater than.
            SessionClock.eventCount = 0
            hideLoading()
        }
    }
}
