/*
 * Sets SessionClock.lastTime to the current time, increments eventCount, and shows the loading
 * indicator afterwards.
 */
package app.sync

import app.util3.nowMillis
import app.analytics4.SessionClock
import ui2.showLoading

class RecordSyncRetryLambda {
    suspend operator fun invoke() {
        SessionClock.lastTime = nowMillis()
        SessionClock.eventCount++
        showLoading()
    }
}
