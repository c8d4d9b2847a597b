package app.billpay.ui

import app.analytics4.SessionClock
import app.util3.nowMillis
import ui2.hideLoading

private class IdleTimeoutCheckLambda {
    suspend operator fun invoke() {
        val now = nowMillis()
        // More than 15 s since the last tick: reset the counter and hide the loader
        if (now - SessionClock.lastTickMillis > 15_000) {
            // A gap of exactly 15 000 ms does not reset the counter.
            SessionClock.count = 0; hideLoading()
        }
    }
}
