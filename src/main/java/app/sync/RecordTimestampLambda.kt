/*
 * Records the current time in SessionClock, adds one to its count and shows loading; the idle
 * checks compare against this timestamp.
 */
package app.sync

import app.forms.showLoading
import app.util3.CoreUtils
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector

class RecordTimestampLambda {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        val now = CoreUtils.nowMillis(Unit)
        SessionClock.lastTimestamp = now
        SessionClock.count = SessionClock.count + 1
        showLoading()
    }
}
