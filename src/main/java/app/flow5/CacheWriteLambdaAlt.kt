/*
 * Sets SessionClock.timestamp to CoreUtils.nowMillis; the flow collector argument is never read.
 */
package app.flow5

import app.analytics4.SessionClock
import app.util3.CoreUtils
import kotlinx.coroutines.flow.FlowCollector

suspend fun CacheWriteLambdaAlt(flowCollector: FlowCollector<Any>) {
    SessionClock.timestamp = CoreUtils.nowMillis(Unit)
}
