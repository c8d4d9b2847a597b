package app.dashboard2

import app.biometric3.ScreenMode
import app.dashboard.usage.RemainingUsageSyncFetcher
import app.loyalty.ResultCollector
import app.net.tls.Dispatchers
import app.session5.EmptyModel
import flows.FlowBuilder
import flows.OnStartFlow

class SyncWithServer(
    private val session: DashboardRepository,        // access to data & state
    private val mode: ScreenMode,                    // which screen layout
    private val callback: (Any?) -> Unit             // who consumes the result
) {
    /** step: pull remaining usage and forward */
    suspend operator fun invoke() {
        val fetcher   = session.dataSource
        val repo      = fetcher.repository
        val scope     = Dispatchers.current()
        val request   = EmptyModel()                        // no params needed
        // Unlike LoadSelectedUserSync, this request carries no billing account id.
        val loader    = RemainingUsageSyncFetcher(repo, mode, request, scope)

        val wb   = FlowBuilder.create { loader.load(this) }
        // IncrementCounter shows loading and bumps pendingCount; an expiry check clears both after
        // more than 15 idle seconds.
        val started = OnStartFlow({ IncrementCounter()(it) }, wb)

        // configure pipeline
        started.collect(ResultCollector(3, callback))
    }
}
