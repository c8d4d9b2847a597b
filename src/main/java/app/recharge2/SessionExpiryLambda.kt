package app.recharge2

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

/**
 * Launched when a response arrives while other requests still hold the loading count.
 */
class SessionExpiryLambda {
    operator fun invoke(tm2: Any?) {
        val now2 = CoreUtils.nowMillis(tm2)
        // Reset the loading counter once the last request started more than 15 s ago
        if (now2 - SessionClock.lastMillis > 15_000L) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
