package app.billpay.ui

import app.util3.CoreUtils
import kotlinx.coroutines.flow.FlowCollector
import screen.onSessionActivity
import app.analytics4.SessionClock

internal class SessionCounterRecorder : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Stamps the current time, increments count and reports session activity.
        SessionClock.lastTime = CoreUtils.timestampOf(Unit)
        SessionClock.count++
        onSessionActivity()
    }
}
