package app.billing

import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import app.util3.CoreUtils

/** Records when a request starts, counts it and shows the loading indicator. */
class CounterUpdateLambda : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        // Each request start moves the 15 s idle window forward, so an earlier pending idle check
        // will not reset.
        SessionClock.timestamp = CoreUtils.nowMillis(Unit)
        SessionClock.count++
        ui2.showLoading()
    }
}
