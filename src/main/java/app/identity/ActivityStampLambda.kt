/*
 * Used as a flow's onStart action, it stamps SessionClock.lastActivityTime with the current time
 * before collection begins.
 */
package app.identity

import app.analytics4.SessionClock
import app.util3.CoreUtils
import kotlinx.coroutines.flow.FlowCollector

internal class ActivityStampLambda : suspend (FlowCollector<Nothing>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Nothing>) {
        SessionClock.lastActivityTime = CoreUtils.currentTime(Unit)
    }
}
