package app.calvivo.screen

import app.forms.hideLoading
import app.util3.CoreUtils
import app.analytics4.SessionClock

// Clears the request counter once the last request is older than 15 seconds
suspend fun expiryCheck() {
    // Strictly greater: timestamp 1000 and now 16000 gives 15000, so nothing clears.
    if (CoreUtils.nowMillis(Unit) - SessionClock.timestamp > 15_000) {
        SessionClock.count = 0
        hideLoading()
    }
}
