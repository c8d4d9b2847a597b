package app.home

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils

/**
 * Records session activity: stores the current time, bumps the activity counter
 * and shows the loading overlay.
 */
internal class SessionActivityRecorderAlt {

    /**
     * Stores the current time as the last activity time.
     */
    suspend operator fun invoke() {
        val timestamp = CoreUtils.currentTimeMillis(Unit)
        // This timestamp restarts the 15-second idle window that the timeout checkers compare
        // against.
        SessionClock.lastActivity = timestamp
        SessionClock.count = SessionClock.count + 1
        showLoading()
    }
}
