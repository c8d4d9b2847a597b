package app.home

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils

/**
 * Records session activity: stores the current time, bumps the activity counter
 * and shows the loading overlay.
 */
internal class SessionActivityRecorderFour {

    /**
     * Stores the current time as the last activity time.
     */
    suspend operator fun invoke() {
        val timestamp = CoreUtils.currentTimeMillis(Unit)
        // Idle checkers compare against this; more than 15,000 ms later they zero the count.
        SessionClock.lastActivity = timestamp
        SessionClock.count = SessionClock.count + 1
        showLoading()
    }
}
