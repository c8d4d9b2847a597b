package app.search

import app.util3.CoreUtils
import app.analytics4.SessionClock
import flows.FlowCollector2
import ui2.showLoading

internal class SplashStartCounterRecorderB : suspend (FlowCollector2<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector2<*>) {
        SessionClock.lastStartMillis = CoreUtils.nowMillis(Unit)
        // Each start adds one, and SplashTimeoutCheck resets the count after 15 seconds.
        SessionClock.loadingCount++
        showLoading()
    }
}
