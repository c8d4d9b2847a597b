package app.billing

import app.analytics4.SessionClock
import app.util3.CoreUtils

/** Resets the request counter and hides the loading indicator once no request has started for 15 seconds. */
class IdleTimeoutLambda : suspend () -> Unit {
    override suspend fun invoke() {
        val currentTime = CoreUtils.nowMillis(Unit)
        // Clears the counter and hides the loader only after more than 15000 ms with no new
        // request start.
        if (currentTime - SessionClock.timestamp > 15000L) {
            SessionClock.count = 0
            ui2.hideLoading()
        }
    }
}
