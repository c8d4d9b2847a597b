/*
 * Runs when a flow starts: stamps SessionClock with the current GMT time, counts one more active
 * request, and shows the loader.
 */
package app.contactinfo

import app.util3.CoreUtils
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading

class SessionStampRecorder : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        SessionClock.lastRequestTime = CoreUtils.gMTTime()
        SessionClock.activeRequestCount++

        showLoading()
    }
}
