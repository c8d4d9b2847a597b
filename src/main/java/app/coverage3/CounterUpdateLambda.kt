package app.coverage3

import app.analytics4.SessionClock
import ui2.showLoading
import app.util3.CoreUtils
import kotlinx.coroutines.flow.FlowCollector

/** Records the request start time, counts the request and shows the loading indicator. */
internal class CounterUpdateLambda : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // ResetCounterLambda measures its 15 s timeout from this timestamp.
        SessionClock.lastStartMillis = CoreUtils.nowMillis(Unit)
        // CoverageEventHandler.emit decrements this once for each result it receives.
        SessionClock.activeRequests++
        showLoading()
    }
}
