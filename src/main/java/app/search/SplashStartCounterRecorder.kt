/*
 * Each time a wrapped flow starts, this stamps SessionClock.lastStartMillis with the current time,
 * increments SessionClock.loadingCount, then calls showLoading.
 */
package app.search

import app.util3.nowMillis
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading

internal class SplashStartCounterRecorder : suspend (FlowCollector<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>) {
        SessionClock.lastStartMillis = nowMillis(Unit)
        SessionClock.loadingCount++
        showLoading()
    }
}
