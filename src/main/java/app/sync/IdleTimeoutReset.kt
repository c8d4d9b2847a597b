package app.sync

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.nowMillis
import kotlinx.coroutines.flow.FlowCollector

// Records the start of a request, counts it and shows the loader
class IdleTimeoutReset : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        // The start time is stamped before counting, so the idle checks measure their 15 s from
        // this moment.
        SessionClock.lastTimestamp = nowMillis()
        SessionClock.counter += 1
        showLoading()
    }
}
