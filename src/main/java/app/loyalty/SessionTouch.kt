/*
 * Start action for a flow: records the current time as the last touch, raises the pending count
 * and shows the loader.
 */
package app.loyalty

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils
import kotlinx.coroutines.flow.FlowCollector

class SessionTouch : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        SessionClock.lastTouch = CoreUtils.nowMillis(Unit)
        SessionClock.count++
        showLoading()
    }
}
