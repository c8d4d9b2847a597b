/*
 * Stores the current time in SessionClock, raises its reset counter by one and shows loading;
 * ElapsedResetLambda measures elapsed time from this timestamp.
 */
package app.payment3

import app.util3.CoreUtils
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading

class TimestampCaptureLambda {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        SessionClock.lastTimestamp = CoreUtils.nowMillis(Unit)
        SessionClock.resetCount = SessionClock.resetCount + 1
        showLoading()
    }
}
