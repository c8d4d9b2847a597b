/*
 * Restamps SessionClock.lastTimestamp, increments SessionClock.count and shows the loader; the
 * argument is ignored.
 */
package app.dashboard

import app.util3.CoreUtils
import app.analytics4.SessionClock
import ui2.showLoading

class RecordActivityTimestampRetry:suspend(Any?)->Unit {
    override suspend fun invoke(it: Any?) {
        SessionClock.lastTimestamp = CoreUtils.nowMillis(Unit)
        SessionClock.count++
        showLoading()
    }
}
