/*
 * Does the same as RecordTimestampLambda: stamps the current time into SessionClock, increments
 * its count, then shows loading.
 */
package app.feed

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.showLoading

internal class RecordTimestampRetryLambda {
    suspend operator fun invoke(args: Any?) {
        SessionClock.lastTimestamp = CoreUtils.nowMillis(Unit)
        SessionClock.count++
        ui2.showLoading()
        Unit
    }
}
