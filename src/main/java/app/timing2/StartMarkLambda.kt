/*
 * Start mark that UpdateProfileLambda passes to onStart: stamps SessionClock's time, increments
 * its counter and shows the loader.
 */
package app.timing2

import app.util3.CoreUtils
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading

class StartMarkLambda : suspend (FlowCollector<*>) -> Unit {

    override suspend fun invoke(p: FlowCollector<*>) {
        SessionClock.timestamp = CoreUtils.nowMillis(Unit)
        SessionClock.count++
        showLoading()
    }
}
