package app.recharge2

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

// Resets the touch counter and hides the loader once 15 seconds passed since the last recorded touch.
suspend fun checkIdleTimeout(value: Any?) {
    val now = CoreUtils.nowMillis(value)
    val count = SessionClock.count
    // Strictly greater: exactly 15000 ms after the last touch does not reset yet.
    if (now - SessionClock.lastTime > 15000L) {
        SessionClock.count = 0
        hideLoading()
    }
}
