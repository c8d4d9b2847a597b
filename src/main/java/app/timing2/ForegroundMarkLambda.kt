package app.timing2

import app.util3.CoreUtils
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading

/**
 * Start mark that SwipeCollectLambda passes to onStart: records the current time in SessionClock,
 * increments its counter and shows the loader.
 */
class ForegroundMarkLambda : suspend (FlowCollector<*>) -> Unit {

    override suspend fun invoke(p: FlowCollector<*>) {
        SessionClock.timestamp = CoreUtils.nowMillis(Unit)
        SessionClock.count++
        showLoading()
    }
}
