/*
 * Passed to onStart in OfferLoadLambda, so before the subscription flow emits it stamps
 * SessionClock.lastRequestTime, counts one more pending request and shows the loader.
 */
package app.offers4

import kotlinx.coroutines.flow.FlowCollector
import app.forms.showLoading as showLoader
import app.analytics4.SessionClock

class TimestampTrackingLambda : suspend (FlowCollector<*>) -> Unit {
    // Records the request start and shows the loader
    override suspend fun invoke(collector: FlowCollector<*>) {
        SessionClock.lastRequestTime = System.currentTimeMillis()

        SessionClock.pendingRequests++

        showLoader()
    }
}
