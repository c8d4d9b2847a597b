package app.timing2

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.hideLoading

class PauseIdleCheckLambda : suspend () -> Unit {

    override suspend fun invoke() {
        val cur = CoreUtils.nowMillis(Unit)

        val count = SessionClock.count

        // Hide the loader once 15 s have passed since the last mark
        if (cur - SessionClock.timestamp > 15000L) {
            // Clearing the count once the window passes restarts counting from the next mark.
            SessionClock.count = 0
            hideLoading()
        }
    }
}
