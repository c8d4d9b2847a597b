/*
 * Used as a flow's onStart action, it stamps SessionClock.lastActivityTime, adds one to
 * activityCount and calls showLoading before any value is emitted.
 */
package app.identity

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils
import kotlinx.coroutines.flow.FlowCollector

internal class IdleResetLambda : suspend (FlowCollector<Nothing>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>) {
        SessionClock.lastActivityTime = CoreUtils.currentTime(Unit)
        SessionClock.activityCount += 1
        showLoading()
    }
}
