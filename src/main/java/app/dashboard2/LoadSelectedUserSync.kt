/*
 * Loads remaining usage for the currently selected user. It resolves that user's number from
 * preferences, looks up the account, and builds a request from the account's billing id. It then
 * collects a loader flow into the dashboard action handler that feeds the sink.
 */
package app.dashboard2

import app.biometric3.ScreenMode
import app.dashboard.DashboardActionHandler
import app.dashboard.usage.RemainingUsageLoader
import app.home.UsageUpdateLambda
import app.net.tls.Dispatchers
import app.remote2.AppSession
import billing.usage.RemainingUsageModel
import flows.FlowBuilder
import flows.OnStartFlow

class LoadSelectedUserSync(
    private val session: DashboardRepository,      // pulls user objects
    private val mode: ScreenMode,                  // tells loader screen type
    private val callbackSink: UsageUpdateLambda    // who receives results
) {
    /** step: fetch remaining usage for chosen user */
    suspend operator fun invoke() {
        val fetcher = session.dataSource

        // The primary msisdn is passed as the fallback value for this key.
        val msisdn      = session.store.prefs
            .read<String>("currentSelectedUser", AppSession.primaryMsisdn)

        val account     = session.store.getAccount(msisdn)
        // When no account matches, the request is built with an empty id rather than stopping.
        val accountId   = account?.billingAccountId ?: ""

        val request     = RemainingUsageModel(accountId)
        val repo        = fetcher.repository
        val scope       = Dispatchers.current()
        val loader      = RemainingUsageLoader(repo, mode, request, scope)

        val wrapped   = FlowBuilder.wrapFlow(loader)
        val started   = OnStartFlow({ UsageFlowStartAction()(it) }, wrapped)

        started.collect(DashboardActionHandler(callbackSink, 6))
    }
}
