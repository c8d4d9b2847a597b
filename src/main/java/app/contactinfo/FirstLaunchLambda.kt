package app.contactinfo

import app.util3.CoreUtils
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading

class FirstLaunchLambda : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        // Set initial activity timestamp
        SessionClock.lastActiveMillis = CoreUtils.nowMillis(Unit)
        // Each increment needs a matching decrement in a collector, or the loader stays shown
        // until the 15 s timeout check.
        SessionClock.count++
        showLoading()
    }
}
