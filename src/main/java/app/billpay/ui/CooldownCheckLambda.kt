/*
 * Zeroes SessionClock.count and hides loading only if more than 15000 ms have passed since
 * SessionClock.lastTime; otherwise changes nothing.
 */
package app.billpay.ui

import app.analytics4.SessionClock
import app.forms.hideLoading

class CooldownCheckLambda : suspend () -> Unit {
    override suspend operator fun invoke() {
        val nowMillis = System.currentTimeMillis()
        val count = SessionClock.count
        if (nowMillis - SessionClock.lastTime > 15000L) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
