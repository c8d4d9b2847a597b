package app.search

import app.util3.CoreUtils
import app.analytics4.SessionClock
import flows.FlowCollector2
import ui2.showLoading

internal class SplashStartCounterRecorder : suspend (FlowCollector2<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector2<*>) {
        SessionClock.lastStartMillis = CoreUtils.nowMillis(Unit)
        // SplashTimeoutCheck resets this counter to zero after 15 seconds.
        SessionClock.loadingCount++
        showLoading()
    }
}
