/*
 * Runs when flow collection starts: it records lastActiveMillis, which SessionTimeoutLambda
 * compares against, counts one more pending request and shows loading.
 */
package app.contactinfo

import app.util3.CoreUtils
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading

class ResumeCounterLambda : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        // Update activity timestamp and count the pending request
        SessionClock.lastActiveMillis = CoreUtils.nowMillis(Unit)
        SessionClock.count++
        showLoading()
    }
}
