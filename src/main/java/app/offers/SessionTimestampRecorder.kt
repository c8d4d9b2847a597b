package app.offers

import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui.LoadingOverlay

class SessionTimestampRecorder : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        // Marks the start of a request and shows the loading overlay.
        SessionClock.lastRequestTime = System.currentTimeMillis()
        // Each increment must be matched by the decrement in DashboardFetchCollector, or the
        // overlay stays up.
        SessionClock.pendingRequests++
        LoadingOverlay.show()
    }
}
