/*
 * Flow onStart action that stores the current time in SessionClock.lastTime, increments
 * SessionClock.counter and shows loading, for RecordResultHandler to decrement per result.
 */
package app.composables

import app.analytics4.SessionClock
import app.util3.CoreUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import ui2.showLoading

class RequestCounterFlowLambda(continuation: Continuation <Unit>?) :
    suspend (FlowCollector<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>) {

        // the lambda is always started with Unit
        SessionClock.lastTime = CoreUtils.nowMillis(Unit)
        SessionClock.counter++
        showLoading()
    }
}
