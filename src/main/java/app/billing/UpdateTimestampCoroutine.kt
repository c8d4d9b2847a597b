package app.billing

import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import app.util3.CoreUtils
import ui2.showLoading

/**
 * Stamps the request start and counts one more request in flight. The argument is ignored.
 */
suspend fun updateTimestampCoroutine(any: Any?){
    SessionClock.timestamp = CoreUtils.nowMillis(Unit)
    SessionClock.count++
    showLoading()
}

/** Records when a request starts, counts it and shows the loading indicator. */
class UpdateTimestampCoroutine : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        // Each request start pushes the idle window forward, so a pending idle check will not hide
        // the loader early.
        SessionClock.timestamp = CoreUtils.nowMillis(Unit)
        SessionClock.count++
        ui2.showLoading()
    }
}
