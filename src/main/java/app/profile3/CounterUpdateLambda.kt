/*
 * Before showing the loading indicator, stamps SessionClock with the current time and adds one to
 * its active request count.
 */
package app.profile3

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.nowMillis
import kotlinx.coroutines.flow.FlowCollector

class CounterUpdateLambda : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        SessionClock.lastStartMillis = nowMillis()
        SessionClock.activeRequests = SessionClock.activeRequests + 1
        showLoading()
    }
}
