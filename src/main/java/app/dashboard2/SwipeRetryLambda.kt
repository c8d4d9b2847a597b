/*
 * Runs the secondary swipe usage loader as a flow, stamps the session time on start, and hands the
 * results to the callback.
 */
package app.dashboard2

import app.biometric3.ScreenMode
import app.dashboard.usage.SecondarySwipeUsageLoader
import app.loyalty.ResultCollector
import flows.FlowBuilder
import flows.OnStartFlow

class SwipeRetryLambda(
    private val session: DashboardRepository,
    private val callback: (Any) -> Unit
) {
    /** step: request another swipe fetch */
    suspend operator fun invoke() {
        val fetcher     = session.dataSource
        val mode        = ScreenMode.SWIPE
        val repo        = fetcher.repository
        // Unlike FetchSwipeLambda, this uses the secondary loader and passes 4 to the collector
        // instead of 2.
        val loader      = SecondarySwipeUsageLoader(repo)

        val wrapped   = FlowBuilder.wrapFlow(loader)
        val started   = OnStartFlow({ RecordLastTimestamp()(it) }, wrapped)

        started.collect(ResultCollector(4, callback))
    }
}
