/*
 * Wraps the primary swipe usage loader in a flow, stamps the session clock as the flow starts, and
 * collects results into the given callback.
 */
package app.dashboard2

import app.biometric3.ScreenMode
import app.dashboard.usage.PrimarySwipeUsageLoader
import app.loyalty.ResultCollector
import flows.FlowBuilder
import flows.OnStartFlow

class FetchSwipeLambda(
    private val session: DashboardRepository,        // access to data layer
    private val callback: (Any) -> Unit              // recipient of swipe stats
) {
    /** step: load swipe stats and send */
    suspend operator fun invoke() {
        val fetcher     = session.dataSource
        val mode        = ScreenMode.SWIPE
        // The loader reads through the data source's repository.
        val repo        = fetcher.repository
        val loader      = PrimarySwipeUsageLoader(repo)
        val wrapped   = FlowBuilder.wrapFlow(loader)
        // The start action refreshes the timestamp that the expiry checks compare against.
        val started   = OnStartFlow({ RecordTimestamp()(it) }, wrapped)

        started.collect(ResultCollector(2, callback))
    }
}
