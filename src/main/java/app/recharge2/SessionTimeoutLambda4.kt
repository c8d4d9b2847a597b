package app.recharge2

import app.analytics4.SessionClock
import ui2.hideLoading
import app.util3.nowMillis

class SessionTimeoutLambda4 : suspend () -> Unit {
    override suspend operator fun invoke() {
        val now = nowMillis()
        // Clears the loading counter when nothing started loading for 15 seconds.
        if (now - SessionClock.lastTouch > 15_000) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
