/*
 * Stamps SessionClock.lastTime with the current time, adds one to SessionClock.count and shows
 * loading; LoginResultMapper takes one off per response.
 */
package app.billpay.ui

import app.analytics4.SessionClock
import app.forms.showLoading
import kotlinx.coroutines.flow.FlowCollector

class CooldownUpdateLambda : suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(p1: FlowCollector<Any?>) {
        val nowMillis = System.currentTimeMillis()
        SessionClock.lastTime = nowMillis
        SessionClock.count++
        showLoading()
    }
}
