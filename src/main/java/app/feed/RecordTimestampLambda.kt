/*
 * Stamps the current time into SessionClock, increments its count, then shows the loading
 * indicator.
 */
package app.feed

import app.analytics4.SessionClock
import app.util3.CoreUtils
import ui2.showLoading

internal class RecordTimestampLambda {
    suspend operator fun invoke(p: Any?) {
        SessionClock.lastTimestamp = CoreUtils.nowMillis(Unit)
        SessionClock.count++
        showLoading()
        Unit
    }
}
