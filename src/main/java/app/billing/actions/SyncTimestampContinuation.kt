/*
 * Runs as a flow's onStart step. It records the current time, increments SessionClock's event
 * count, then shows the loader.
 */
package app.billing.actions

import app.analytics4.SessionClock
import app.forms.showLoading
import kotlinx.coroutines.flow.FlowCollector

class SyncTimestampContinuation : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        SessionClock.lastEventTime = System.currentTimeMillis()
        SessionClock.eventCount++
        showLoading()
    }
}
