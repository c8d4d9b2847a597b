/*
 * Runs when a flow starts collecting. It records the start time and bumps SessionClock's count,
 * then shows the loader that CheckSyncTimeoutLambda may hide.
 */
package app.sync

import app.util3.CoreUtils
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading

class StoreSyncTimeRetryLambda : suspend (FlowCollector<*>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<*>) {
        SessionClock.lastMillis = CoreUtils.nowMillis(Unit)
        SessionClock.count += 1
        showLoading()
    }
}
