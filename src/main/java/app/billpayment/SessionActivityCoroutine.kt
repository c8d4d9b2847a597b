/*
 * Records activity by stamping SessionClock's last event time, incrementing its count, then
 * showing loading.
 */
package app.billpayment

import app.analytics4.SessionClock
import app.forms.showLoading

class SessionActivityCoroutine {
    suspend operator fun invoke() {
        SessionClock.lastEventTime = System.currentTimeMillis()
        SessionClock.eventCount++
        showLoading()
    }
}
