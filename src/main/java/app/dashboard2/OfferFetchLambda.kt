/*
 * Fetches data for one msisdn by building a flow from RequestFetcher with a SessionRequest over
 * AppSession's session info, then collecting it through FlowCollector2 with SuspendDispatcher tag
 * 6, the holder and owner; its extractor only logs a start message.
 */
package app.dashboard2

import android.util.Log
import app.dashboard.SuspendDispatcher
import app.dashboard.usage.RequestFetcher
import app.remote2.AppSession
import app.requests.SessionRequest
import flows.FlowBuilder
import flows.FlowCollector2

private suspend fun OfferFetchLambda(owner: DashboardRepository, msisdn: String, holder: Any) {
    val source = owner.dataSource
    val request = SessionRequest(AppSession.sessionInfo)
    val repository = source.repository
    val res = FlowBuilder.build(RequestFetcher(repository, msisdn, request))
    FlowCollector2(
        extractor = { _: Any, _: Any -> Log.e("api", "lunchApiRequest -> execute.onStart") },
        flow = res
    ).collectWith(SuspendDispatcher(6, holder, owner))
}
