package app.swipe

import app.analytics4.SessionClock
import app.forms.showLoading

/* Runs when the usage flow starts collecting */
class SessionStartRecorder {

    /**
     * Stamps lastActive so the idle checks measure from this start.
     */
    suspend fun invoke() {

        SessionClock.lastActive = System.currentTimeMillis()

        SessionClock.sessionCount++

        showLoading()

    }

}
