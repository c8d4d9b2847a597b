/*
 * Marks the start of a flow: stamps SessionClock with the current time, increments its shared
 * counter, then shows the loader.
 */
package app.timing2

import app.util3.CoreUtils
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading

class ActivityMarkLambda : suspend (FlowCollector<*>) -> Unit {

    override suspend fun invoke(p: FlowCollector<*>) {
        SessionClock.timestamp = CoreUtils.nowMillis(Unit)
        SessionClock.count++
        showLoading()
    }
}
