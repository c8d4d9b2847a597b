/*
 * Stores the current time in SessionClock.lastSeen, increments SessionClock.count, then shows the
 * loading indicator.
 */
package app.composables

import app.analytics4.SessionClock
import ui2.showLoading
import kotlinx.coroutines.flow.FlowCollector

class TimeSyncLambda : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val ts = app.util3.CoreUtils.nowMillis(Unit)
        SessionClock.lastSeen = ts
        SessionClock.count++
        showLoading()
    }
}
