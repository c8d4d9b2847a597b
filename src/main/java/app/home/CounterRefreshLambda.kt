package app.home

import app.util3.CoreUtils
import forms.showLoader
import kotlinx.coroutines.flow.FlowCollector
import state.LoaderState

// Counts a started request and shows the loader.
class CounterRefreshLambda : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Each call must be matched by one decrement in PaymentResultHandler, which hides the loader
     * at zero.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        LoaderState.startedAt = CoreUtils.nowMillis()
        LoaderState.activeRequests++
        showLoader()
    }
}
