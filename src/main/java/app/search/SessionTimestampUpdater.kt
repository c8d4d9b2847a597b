/*
 * Runs as an onStart hook: it records now as the session's last timestamp, raises the counter by
 * one and shows loading, all without emitting anything to the collector.
 */
package app.search

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.nowMillis
import kotlinx.coroutines.flow.FlowCollector

class SessionTimestampUpdater() : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        SessionClock.lastTimestamp = nowMillis()
        SessionClock.count++

        showLoading()
    }
}
