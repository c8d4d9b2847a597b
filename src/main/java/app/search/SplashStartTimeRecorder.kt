package app.search

import app.util3.CoreUtils
import app.analytics4.SessionClock
import flows.FlowCollector2

/**
 * Stamps the request start so SplashTimeoutCheck can measure elapsed time.
 */
internal class SplashStartTimeRecorder : suspend (FlowCollector2<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector2<*>) {
        SessionClock.lastStartMillis = CoreUtils.nowMillis(Unit)
    }
}
