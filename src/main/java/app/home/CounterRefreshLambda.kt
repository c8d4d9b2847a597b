package app.home

import app.analytics4.SessionClock
import app.forms.showLoading as showLoader
import kotlinx.coroutines.flow.FlowCollector

// Counts a started request and shows the loader.
class CounterRefreshLambda : suspend (FlowCollector<*>) -> Unit {
    /**
     * Each call must be matched by one decrement in PaymentResultHandler, which hides the loader
     * at zero.
     */
    override suspend fun invoke(collector: FlowCollector<*>) {
        SessionClock.lastTime = System.currentTimeMillis()
        SessionClock.count++
        showLoader()
    }
}
