/*
 * Marks the start of a request: it records the time for CacheExpiryCheck, increments the pending
 * count that PlacesCollector decrements, and shows the loader.
 */
package app.offers2

import app.analytics4.SessionClock
import app.forms.showLoading
import kotlinx.coroutines.flow.FlowCollector

class RequestCounterUpdate : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        SessionClock.lastTimestamp = System.currentTimeMillis()
        SessionClock.count += 1
        showLoading()
    }
}
