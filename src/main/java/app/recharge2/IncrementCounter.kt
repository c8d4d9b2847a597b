/*
 * An onStart hook for a flow that records the current time, increments SessionClock.count and
 * shows loading.
 */
package app.recharge2

import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading

class IncrementCounter : suspend (FlowCollector<Nothing>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>) { SessionClock.lastMillis = System.currentTimeMillis(); SessionClock.count++; showLoading() }
}
