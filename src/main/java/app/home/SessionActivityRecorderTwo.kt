package app.home

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils

/**
 * Records session activity: stores the current time, bumps the activity counter
 * and shows the loading overlay.
 */
internal class SessionActivityRecorderTwo {

    /**
     * Stores the current time as the last activity time.
     */
    suspend operator fun invoke() {
        val timestamp = CoreUtils.currentTimeMillis(Unit)
        // Stored before the count bump, so idle checkers measure from this activity onward.
        SessionClock.lastActivity = timestamp
        SessionClock.count = SessionClock.count + 1
        showLoading()
    }
}
