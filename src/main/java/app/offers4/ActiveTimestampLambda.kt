/*
 * Flow start action that stamps SessionClock.lastRequestTime, adds one to the pending-request
 * count that SubscriptionResultHandler decrements, and shows the loader.
 */
package app.offers4

import kotlinx.coroutines.flow.FlowCollector
import app.forms.showLoading as showLoader
import app.analytics4.SessionClock

class ActiveTimestampLambda : suspend (FlowCollector<*>) -> Unit {
    // Records the request start and shows the loader
    override suspend fun invoke(collector: FlowCollector<*>) {
        SessionClock.lastRequestTime = System.currentTimeMillis()

        SessionClock.pendingRequests++

        showLoader()
    }
}
