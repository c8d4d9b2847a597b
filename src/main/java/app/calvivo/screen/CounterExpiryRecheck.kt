package app.calvivo.screen

import app.forms.hideLoading
import app.util3.CoreUtils
import app.analytics4.SessionClock

// Clears the request counter once the last request is older than 15 seconds
suspend fun expiryRecheck() {
    // Reads the clock once so the comparison uses one instant.
    val now = CoreUtils.nowMillis(Unit)
    if (now - SessionClock.timestamp > 15_000) {
        SessionClock.count = 0
        hideLoading()
    }
}
