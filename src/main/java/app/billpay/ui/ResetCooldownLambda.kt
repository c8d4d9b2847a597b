/*
 * If over 15000 ms have passed since SessionClock.lastTime, resets the count to 0 and hides
 * loading; a newer stamp leaves both alone.
 */
package app.billpay.ui

import app.analytics4.SessionClock
import app.forms.hideLoading

class ResetCooldownLambda : suspend () -> Unit {
    override suspend operator fun invoke() {
        val nowMillis = System.currentTimeMillis()
        val count = SessionClock.count
        if (nowMillis - SessionClock.lastTime > 15000L) {
            SessionClock.count = 0
            hideLoading()
        }
    }
}
