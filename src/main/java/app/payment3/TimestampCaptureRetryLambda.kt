/*
 * Does the same as TimestampCaptureLambda: stores the time, increments the counter and shows
 * loading, then returns Unit as Any?.
 */
package app.payment3

import app.util3.CoreUtils
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading

class TimestampCaptureRetryLambda {
    suspend operator fun invoke(collector: FlowCollector<*>): Any? {
        SessionClock.lastTimestamp = CoreUtils.nowMillis(Unit)
        ++SessionClock.resetCount
        showLoading()
        return Unit
    }
}
