package app.sync

import app.util3.CoreUtils
import app.analytics4.SessionClock
import kotlinx.coroutines.flow.FlowCollector
import ui2.showLoading

// Records when a request started and shows the loader.
class StoreSyncTimeLambda : suspend (FlowCollector<*>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<*>) {
        // CheckSyncTimeoutLambda measures from this time, so each new request restarts the
        // 15-second window.
        SessionClock.lastMillis = CoreUtils.nowMillis(Unit)
        SessionClock.count += 1
        showLoading()
    }
}
