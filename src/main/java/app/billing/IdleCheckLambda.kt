package app.billing

import app.analytics4.SessionClock
import app.forms.hideLoading

/** Resets the request counter and hides the loading indicator once no request has started for 15 seconds. */
class IdleCheckLambda : suspend () -> Unit {
    override suspend fun invoke() {
        val currentMs = System.currentTimeMillis()
        // Resets only when strictly more than 15000 ms passed since the last request start.
        if (currentMs - SessionClock.lastTime > 15000L) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
