/*
 * Before a flow emits, it records the current time in SessionClock.lastActivityTime, increments
 * activityCount and then calls showLoading.
 */
package app.identity

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils
import kotlinx.coroutines.flow.FlowCollector

internal class IdleTickLambda : suspend (FlowCollector<Nothing>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>) {
        SessionClock.lastActivityTime = CoreUtils.currentTime(Unit)
        SessionClock.activityCount += 1
        showLoading()
    }
}
