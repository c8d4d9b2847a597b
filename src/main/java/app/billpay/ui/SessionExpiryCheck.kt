package app.billpay.ui

import app.forms.hideLoading
import app.analytics4.SessionClock

internal class SessionExpiryCheck : suspend () -> Unit {

    override suspend fun invoke() {
        val now = System.currentTimeMillis()
        // Strictly over 15 000 ms since the last tick resets count and hides loading.
        if (now - SessionClock.lastTime > 15_000L) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
