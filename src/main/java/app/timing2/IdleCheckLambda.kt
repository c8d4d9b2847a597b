package app.timing2

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.hideLoading

class IdleCheckLambda : suspend () -> Unit {

    override suspend fun invoke() {
        // With a stamp of 1000, a now of 16000 keeps the loader and 16001 hides it.
        val cur = CoreUtils.nowMillis(Unit)

        val count = SessionClock.count

        // Hide the loader once 15 s have passed since the last mark
        if (cur - SessionClock.timestamp > 15000L) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
