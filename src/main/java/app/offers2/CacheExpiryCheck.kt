package app.offers2

import app.analytics4.SessionClock
import app.forms.hideLoading

/**
 * Runs after a delay and resets only if no request has started within CacheExpiryDelay.
 */
class CacheExpiryCheck : suspend () -> Unit {
    override suspend fun invoke() {
        val currentTime = System.currentTimeMillis()

        // Reset the pending-request counter when nothing has started for too long
        if (currentTime - SessionClock.lastTimestamp > CacheExpiryDelay) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
