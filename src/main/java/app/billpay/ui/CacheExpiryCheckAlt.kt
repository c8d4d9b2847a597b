/*
 * Runs as a suspend lambda: once System.currentTimeMillis() is over 15,000 ms past
 * SessionClock.lastTime, zeroes SessionClock.count and calls hideLoading.
 */
package app.billpay.ui

import app.analytics4.SessionClock
import app.forms.hideLoading

class CacheExpiryCheckAlt : suspend () -> Unit {

    override suspend fun invoke() {
        val now = System.currentTimeMillis()
        val last = SessionClock.lastTime
        val count = SessionClock.count
        if (now - last > 15_000) {
            SessionClock.count = 0
            hideLoading()
        }
    }

}
