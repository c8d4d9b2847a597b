/*
 * Marks the start of a request: it records the current time in SessionClock.lastTime, increments
 * SessionClock.count, then shows the loading indicator.
 */
package app.recharge2

import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading

internal class RequestCounterLambda : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        val currentTime = System.currentTimeMillis()
        SessionClock.lastTime = currentTime
        val counter = SessionClock.count + 1
        SessionClock.count = counter

        showLoading()
    }
}
