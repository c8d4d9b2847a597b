/*
 * Stamps SessionClock.lastTimestamp with the current time, increments its count and shows loading.
 * It ignores the collector argument, so it fits a flow's onStart.
 */
package app.search

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.nowMillis
import kotlinx.coroutines.flow.FlowCollector

class SessionTimestampRecorder() : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        SessionClock.lastTimestamp = nowMillis()
        SessionClock.count++
        showLoading()
    }
}
