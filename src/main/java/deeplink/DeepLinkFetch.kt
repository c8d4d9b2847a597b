package deeplink

import app.biometric3.ValueResult
import app.crypto.CryptoUtil
import app.dashboard.usage.RequestFetcher
import app.dashboard2.DashboardRepository
import app.remote2.AppSession
import app.remote2.Environment2
import app.text.StringFormatter
import flows.FlowBuilder
import home.LaunchResponseTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import launchdata.LaunchResponse
import work.space.superapp.data.common.utils.DeepLinkUrl

/**
 * The first commit's fetch of the deep link the app was opened with (`app/dashboard2/OfferFetchLambda.kt`, which stays
 * out: it collects through `SuspendDispatcher` kind 6, and that file waits for kind 20's names): RequestFetcher posts
 * the msisdn to the link's address at the link service, and kind 6's success step hands the answer to
 * LaunchResponseTask (`app.dashboard2.DeepLinkHandler`), which opens its screen and clears the pending pair
 * (StringFormatter). The link service's path on backend.baseUrl is the setting endpoint.deepLink (no file holds it);
 * unset, nothing is fetched. The built dashboard runs it once its menu is fetched (HomeViewModel2.refreshMenu), since
 * DeepLinkHandler checks the identifier against that cached menu.
 */
object DeepLinkFetch {
    suspend fun open(owner: DashboardRepository) {
        val path = CryptoUtil.setting("endpoint.deepLink").trim('/')
        if (!StringFormatter.pendingFlag || path.isEmpty()) return
        val url = DeepLinkUrl(Environment2().resolveUrl(path)).fullPath(StringFormatter.pendingValue)
        FlowBuilder.build { RequestFetcher(owner.dataSource.repository, url, DeeplinkModel(AppSession.getPrimaryMsisdn())).fetch(this) }
            .collect { state ->
                // Kind 6: a loading state only logs, a null answer or an error does nothing.
                val response = (state as? ValueResult)?.value as LaunchResponse? ?: return@collect
                withContext(Dispatchers.Main) { LaunchResponseTask(response, owner, null)(CoroutineScope(Dispatchers.Main)) }
            }
    }
}
