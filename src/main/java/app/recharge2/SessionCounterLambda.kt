/*
 * Records when loading last started, counts one more pending request and shows the loader.
 * ResultHandler2 undoes this count when a result arrives.
 */
package app.recharge2

import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading
import app.util3.nowMillis

class SessionCounterLambda : suspend (FlowCollector<*>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<*>) {
        SessionClock.lastTouch = nowMillis()
        SessionClock.count++
        showLoading()
    }
}
