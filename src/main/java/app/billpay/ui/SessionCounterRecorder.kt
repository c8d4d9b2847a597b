package app.billpay.ui

import app.util3.CoreUtils
import kotlinx.coroutines.flow.FlowCollector
import app.forms.showLoading
import app.analytics4.SessionClock

internal class SessionCounterRecorder : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Stamps the current time, increments count and shows the loader.
        SessionClock.lastTime = CoreUtils.timestampOf(Unit)
        SessionClock.count++
        showLoading()
    }
}
