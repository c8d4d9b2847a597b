package app.search

import app.util3.CoreUtils
import app.analytics4.SessionClock
import flows.FlowCollector2

internal class SplashStartTimeRecorderB : suspend (FlowCollector2<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector2<*>) {
        // Stamps the start time only, with no counter change and no loading shown.
        SessionClock.lastStartMillis = CoreUtils.nowMillis(Unit)
    }
}
