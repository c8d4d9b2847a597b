/*
 * Marks one more pending request: stamps SessionClock with the current time, adds one to its
 * counter and shows loading, which OffersCollector later undoes per result.
 */
package app.offers2

import app.util3.CoreUtils
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading

class CounterIncrement {
    suspend operator fun invoke(continuation: FlowCollector<Any?>) {
        SessionClock.lastTimestamp = CoreUtils.nowMillis(Unit)
        SessionClock.counter++
        showLoading()
    }
}
