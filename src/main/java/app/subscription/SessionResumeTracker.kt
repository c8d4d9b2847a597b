/*
 * Runs as a flow's onStart action: it stores the current time in SessionClock, raises its
 * pending-request count and shows the loader.
 */
package app.subscription

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.nowMillis
import kotlinx.coroutines.flow.FlowCollector

class SessionResumeTracker : suspend (FlowCollector<*>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<*>) {
        val timestamp = nowMillis(Unit)
        SessionClock.timestamp = timestamp
        SessionClock.count++
        showLoading()
    }
}
