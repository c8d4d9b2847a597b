package app.dispatch3

import app.dashboard.DashboardActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

/**
 * Collects the refresh flow into [DashboardActionHandler], stamping [app.analytics4.SessionClock] when collection starts.
 */
class LoadAndCollectFlow(private val host: Attributes2) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(arg: CoroutineScope) {
        // Collection suspends here. onStart stamps the clock before any refresh value reaches the
        // handler.
        host.startupController().buildRefreshFlow()
            .onStart(StaticValueStorer())
            .collect(DashboardActionHandler(host, 14))
    }
}
