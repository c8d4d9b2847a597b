/*
 * Flow start hook matching SessionTimestampRecorder: records the start time, increments the
 * pending request count and shows the loading overlay.
 */
package app.offers

import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui.LoadingOverlay

class SessionRefreshCollector : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        SessionClock.lastRequestTime = System.currentTimeMillis()
        SessionClock.pendingRequests++
        LoadingOverlay.show()
    }
}
