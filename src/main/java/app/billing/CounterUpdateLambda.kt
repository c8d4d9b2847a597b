package app.billing

import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import app.forms.showLoading

/** Records when a request starts, counts it and shows the loading indicator. */
class CounterUpdateLambda : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        // Each request start moves the 15 s idle window forward, so an earlier pending idle check
        // will not reset.
        SessionClock.lastTime = System.currentTimeMillis()
        SessionClock.count++
        showLoading()
    }
}
