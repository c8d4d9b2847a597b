/*
 * Stamps SessionClock.lastTime with the current time, increments SessionClock.count, then calls
 * showLoading, feeding the 15-second expiry checks.
 */
package app.billpay.ui

import app.analytics4.SessionClock
import app.forms.showLoading
import app.util3.CoreUtils
import kotlinx.coroutines.flow.FlowCollector

class CacheHitRecorder {

    suspend fun run(collector: FlowCollector<*>) {
        SessionClock.lastTime = CoreUtils.nowMillis(Unit)
        SessionClock.count++
        showLoading()
    }

}
