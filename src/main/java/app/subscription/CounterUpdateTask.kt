/*
 * Records the current time as lastTick, increments SessionClock.count and shows the loader, just
 * as CounterUpdateRetry does.
 */
package app.subscription

import app.util3.CoreUtils
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading

class CounterUpdateTask {
    suspend fun run(collector: FlowCollector<*>) {
        SessionClock.lastTick = CoreUtils.nowMillis(Unit)
        SessionClock.count++
        showLoading()
    }
}
