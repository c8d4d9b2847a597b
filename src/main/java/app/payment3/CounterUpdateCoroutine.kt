package app.payment3

import app.forms.showLoading
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs when a request flow starts: stores the start time in [SessionClock.sessionMs],
 * counts one more pending request and shows the loader.
 */
internal class CounterUpdateCoroutine : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        // Each start overwrites the time, so the 15 000 ms timeout counts from the latest request
        // rather than the first.
        SessionClock.sessionMs = System.currentTimeMillis()
        SessionClock.pendingRequests++
        showLoading()
    }
}
