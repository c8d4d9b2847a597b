/*
 * An onStart hook that only records the current time in SessionClock. Unlike IncrementCounter, it
 * leaves count unchanged.
 */
package app.recharge2

import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector

class StoreResultCollector : suspend (FlowCollector<Nothing>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>) { SessionClock.lastMillis = System.currentTimeMillis() }
}
