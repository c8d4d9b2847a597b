package app.sync

import app.analytics4.SessionClock
import app.forms.hideLoading

class AttemptWindowCheck {
    // Clears the attempt counter once the 15 second window has passed
    suspend operator fun invoke() {
        val now = System.currentTimeMillis()
        // A gap of exactly 15000 ms keeps the counter. It must exceed the window.
        if (now - SessionClock.attemptWindowStart > 15000L) {
            SessionClock.attemptCount = 0
            hideLoading()
        }
    }
}
