package app.home

import app.analytics4.SessionClock
import app.forms.hideLoading

/**
 * Hides the global loading overlay after prolonged inactivity.
 */
internal class IdleTimeoutChecker {

    /**
     * Measures idle time and resets the activity counter when more than 15 seconds have passed.
     */
    suspend operator fun invoke() {
        val timestamp = System.currentTimeMillis()
        val elapsed = timestamp - SessionClock.lastTime
        // Strictly greater: last activity 1,000 and now 16,000 gives exactly 15,000, which does
        // nothing.
        if (elapsed > 15_000L) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
