/*
 * If more than 15,000 ms have passed since SessionClock.lastTime, resets SessionClock.count to
 * zero and calls hideLoading.
 */
package app.billpay.ui

import app.analytics4.SessionClock
import app.forms.hideLoading
import app.util3.CoreUtils

class CacheExpiryCheck {

    suspend fun run() {
        val now = CoreUtils.nowMillis(Unit)
        val last = SessionClock.lastTime
        val count = SessionClock.count
        if (now - last > 15_000) {
            SessionClock.count = 0
            hideLoading()
        }
    }

}
