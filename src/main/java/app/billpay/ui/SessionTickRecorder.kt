/*
 * Stamps SessionClock.lastTime, increments its count and shows the loader; SessionExpiryRecheck
 * measures its 15 000 ms window from this stamp.
 */
package app.billpay.ui

import app.util3.CoreUtils
import kotlinx.coroutines.flow.FlowCollector
import app.forms.showLoading
import app.analytics4.SessionClock

internal class SessionTickRecorder : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        SessionClock.lastTime = CoreUtils.timestampOf(Unit)
        SessionClock.count++
        showLoading()
    }
}
