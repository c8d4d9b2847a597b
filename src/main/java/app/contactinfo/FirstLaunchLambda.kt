/*
 * Runs when flow collection starts: it stamps SessionClock.lastTime, counts one more pending
 * request and shows loading.
 */
package app.contactinfo

import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading

class FirstLaunchLambda : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        // Set initial activity timestamp
        SessionClock.lastTime = System.currentTimeMillis()
        SessionClock.count++
        showLoading()
    }
}
