/*
 * Stamps SessionClock's lastTimestamp with the current time; the counter stays unchanged.
 */
package app.offers2

import app.util3.CoreUtils
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector

class TimestampSuspend {
    suspend operator fun invoke(continuation: FlowCollector<*>) {
        SessionClock.lastTimestamp = CoreUtils.nowMillis(Unit)
    }
}
