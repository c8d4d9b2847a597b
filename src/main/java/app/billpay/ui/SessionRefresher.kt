/*
 * Records the current time on the session clock, increments its count, then shows the loading
 * indicator.
 */
package app.billpay.ui

import app.analytics4.SessionClock
import app.forms.showLoading
import kotlinx.coroutines.flow.FlowCollector

class SessionRefresher : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(coroutineScope: FlowCollector<Any>) {

        SessionClock.lastTime = System.currentTimeMillis()
        SessionClock.count++
        showLoading()
    }
}
