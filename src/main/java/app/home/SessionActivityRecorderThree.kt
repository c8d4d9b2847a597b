package app.home

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils

/**
 * Records session activity: stores the current time, bumps the activity counter
 * and shows the loading overlay.
 */
internal class SessionActivityRecorderThree {

    /**
     * Stores the current time as the last activity time.
     */
    suspend operator fun invoke() {
        val timestamp = CoreUtils.currentTimeMillis(Unit)
        // Each call restarts the idle window; the checkers zero the count after 15 seconds.
        SessionClock.lastActivity = timestamp
        SessionClock.count = SessionClock.count + 1
        showLoading()
    }
}
