package app.complaints3

import app.analytics4.SessionClock
import app.forms.showLoading
import kotlinx.coroutines.flow.FlowCollector

// Runs when the flow starts: stores the start time and counts one more pending request.
class CounterIncrementCollector : suspend (FlowCollector<*>) -> Unit {
    /**
     * lastTime is the start time the 15-second expiry checks compare against, and each result
     * later lowers counter by one.
     */
    override suspend fun invoke(collector: FlowCollector<*>) {
        SessionClock.lastTime = System.currentTimeMillis()
        SessionClock.counter++
        showLoading()
    }
}
