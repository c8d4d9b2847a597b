/*
 * Marks activity on SessionClock by stamping the current time and incrementing the count, which
 * the reset lambdas clear after 15 s idle, then shows loading.
 */
package app.billing.actions

import app.util3.CoreUtils
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading

object CounterUpdateLambda : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        SessionClock.lastTimestamp = CoreUtils.nowMillis(Unit)
        SessionClock.count = SessionClock.count + 1
        showLoading()
    }
}
