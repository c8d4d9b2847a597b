/*
 * Stamps SessionClock.lastTick with the current time, raises the pending-request count by one and
 * shows the loader.
 */
package app.subscription

import app.util3.CoreUtils
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading

class CounterUpdateRetry {
    suspend fun run(collector: FlowCollector<*>) {
        SessionClock.lastTick = CoreUtils.nowMillis(Unit)
        SessionClock.count++
        showLoading()
    }
}
