package app.home

import app.analytics4.SessionClock
import app.util3.CoreUtils

/**
 * Stores the current time as the last session activity time.
 */
internal class SessionActivityWriter {

    /**
     * Updates the last activity timestamp.
     */
    suspend operator fun invoke() {
        val timestamp = CoreUtils.currentTimeMillis(Unit)
        // Pushes back the idle timeout without bumping the count or showing loading.
        SessionClock.lastActivity = timestamp
    }
}
