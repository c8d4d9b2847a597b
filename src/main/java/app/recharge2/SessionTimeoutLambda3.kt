package app.recharge2

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

/**
 * Launched when a response arrives while SessionClock.count is still above zero.
 */
class SessionTimeoutLambda3 {
    operator fun invoke(tm: Any?) {
        val now3 = CoreUtils.nowMillis(tm)
        // Reset the loading counter once the last request started more than 15 s ago
        if (now3 - SessionClock.lastMillis > 15_000L) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
