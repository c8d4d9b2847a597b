/*
 * Flow onStart action that stores CoreUtils.nowMillis(Unit) in SessionClock.startedAt when
 * collection starts, and emits nothing.
 */
package swipe

import app.util3.CoreUtils
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector

internal class StoreResultLambda : suspend (FlowCollector<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>) {
        SessionClock.startedAt = CoreUtils.nowMillis(Unit)
    }
}
