package app.complaints3

import app.analytics4.SessionClock
import app.forms.LoadingOverlay

// Resets the counter once more than 15 s have passed since the last start.
suspend fun sessionTimeoutCheck() {
    val now = System.currentTimeMillis()
    val elapsed = now - SessionClock.timestamp

    // The test is strictly greater, so at exactly 15000 ms the count and the overlay stay as they
    // are.
    if (elapsed > 15000L) {
        SessionClock.count = 0
        LoadingOverlay.hideLoading()
    }
}
