package app.billing

import app.analytics4.SessionClock
import app.util3.CoreUtils

/** Resets the request counter and hides the loading indicator once no request has started for 15 seconds. */
class IdleCheckLambda : suspend () -> Unit {
    override suspend fun invoke() {
        val currentMs = CoreUtils.nowMillis(Unit)
        // Resets only when strictly more than 15000 ms passed since the last request start.
        if (currentMs - SessionClock.timestamp > 15000L) {
            SessionClock.count = 0
            ui2.hideLoading()
        }
    }
}
