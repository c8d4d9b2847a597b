package app.timing2

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.hideLoading

class ResumeIdleCheckLambda : suspend () -> Unit {

    override suspend fun invoke() {
        // Time is read once; a gap of exactly 15000 ms still keeps the loader.
        val cur = CoreUtils.nowMillis(Unit)

        val count = SessionClock.count

        // Hide the loader once 15 s have passed since the last mark
        if (cur - SessionClock.timestamp > 15000L) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
