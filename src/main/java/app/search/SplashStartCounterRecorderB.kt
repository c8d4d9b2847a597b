/*
 * Same as SplashStartCounterRecorder: records the start time in SessionClock, increments its
 * loadingCount, then calls showLoading on every invocation.
 */
package app.search

import app.util3.nowMillis
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading

internal class SplashStartCounterRecorderB : suspend (FlowCollector<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>) {
        SessionClock.lastStartMillis = nowMillis(Unit)
        SessionClock.loadingCount++
        showLoading()
    }
}
