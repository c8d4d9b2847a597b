/*
 * Once value's time is more than 15000 past SessionClock.lastTimestamp, resets the counter to zero
 * and calls hideLoading.
 */
package app.home

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

class SessionTimeoutLambda {
    suspend operator fun invoke(value: Any?) {
        val nowMillis = CoreUtils.nowMillis(value)
        val count = SessionClock.counter
        // A gap of exactly 15000 does not yet trigger the reset.
        if (nowMillis - SessionClock.lastTimestamp > 15000) {
            SessionClock.counter = 0
            hideLoading()
        }
    }
}
