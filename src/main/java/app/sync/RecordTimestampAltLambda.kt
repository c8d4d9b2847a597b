/*
 * Stamps SessionClock.lastTimestamp with the current milliseconds, increments SessionClock.count
 * and shows loading, so the idle checks measure from here.
 */
package app.sync

import app.forms.showLoading
import app.util3.CoreUtils
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector

class RecordTimestampAltLambda {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        val currentTime = CoreUtils.nowMillis(Unit)

        SessionClock.lastTimestamp = currentTime
        SessionClock.count++

        showLoading()
    }
}
