package app.calvivo.screen

import app.forms.hideLoading
import app.analytics4.SessionClock
import app.util3.CoreUtils

class IdleTimeoutCheckB : suspend () -> Unit {

    override suspend fun invoke() {
        val now = CoreUtils.nowMillis(Unit)
        val localCount = SessionClock.count
        // Hide the loader when no request was started within the last 15 seconds
        if (now - SessionClock.lastTimestamp > 15000L) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
