package app.sync

import app.analytics4.SessionClock
import app.forms.ui2.showLoading
import app.util3.CoreUtils
import kotlinx.coroutines.flow.FlowCollector

// Records the start of a request, counts it and shows the loader
class IdleTimeoutReset : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        // The start time is stamped before counting, so the idle checks measure their 15 s from
        // this moment.
        SessionClock.lastTimestamp = CoreUtils.nowMillis()
        SessionClock.counter += 1
        showLoading()
    }
}
