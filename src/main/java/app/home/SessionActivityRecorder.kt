package app.home

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils

/**
 * Records session activity: stores the current time, bumps the activity counter
 * and shows the loading overlay.
 */
internal class SessionActivityRecorder {

    /**
     * Stores the current time as the last activity time.
     */
    suspend operator fun invoke() {
        val timestamp = CoreUtils.currentTimeMillis(Unit)
        // Idle checkers measure elapsed time from this value and reset the count after 15 seconds.
        SessionClock.lastActivity = timestamp
        SessionClock.count = SessionClock.count + 1
        showLoading()
    }
}
