package app.home

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

/**
 * Hides the global loading overlay after prolonged inactivity.
 */
internal class IdleTimeoutCheckerAlt {

    /**
     * Measures idle time and resets the activity counter when more than 15 seconds have passed.
     */
    suspend operator fun invoke() {
        val timestamp = CoreUtils.currentTimeMillis(Unit)
        val elapsed = timestamp - SessionClock.lastActivity
        // Example: last activity 1,000 and now 16,001 gives 15,001, which resets the count and
        // hides loading.
        if (elapsed > 15_000L) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
