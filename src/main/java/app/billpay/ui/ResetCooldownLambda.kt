package app.billpay.ui

import app.analytics4.SessionClock
import app.forms.hideLoading

class ResetCooldownLambda : suspend () -> Unit {
    override suspend operator fun invoke() {
        val nowMillis = System.currentTimeMillis()
        val count = SessionClock.activeRequests
        // Hides loading only when no request has started in the last 15 s, so newer requests keep
        // it shown.
        if (nowMillis - SessionClock.lastRequestStart > 15000L) {
            SessionClock.activeRequests = 0
            hideLoading()
        }
    }
}
