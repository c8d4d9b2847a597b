package app.billpay.ui

import app.util3.CoreUtils
import screen.onSessionExpired
import app.analytics4.SessionClock

internal class SessionExpiryCheck : suspend () -> Unit {

    override suspend fun invoke() {
        val now = CoreUtils.timestampOf(Unit)
        // Strictly over 15 000 ms since the last tick resets count and signals expiry.
        if (now - SessionClock.lastTick > 15_000L) {
            SessionClock.count = 0
            onSessionExpired()
        }
    }
}
