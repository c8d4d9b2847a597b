package app.dashboard.usage

import app.dashboard2.DashboardRepository
import app.forms.show
import app.model.items.FullScreenOverlayResponse
import app.remote2.Environment2
import app.remote2.WrappedResponse
import dashboard.wallpapers.DashboardWallpapersModel
import kotlinx.coroutines.flow.channelFlow
import work.space.superapp.config.constants.BaseResult

/**
 * The dashboard's full-screen overlay, as app/dashboard2/DashboardLoadLambda.kt loads it (that file waits for
 * SuspendDispatcher, which does not build): once a session (the repository's ready flag, which clearSession sets
 * again), OverlayFetchBlock's request for the "dashboard" screen, then
 * SuspendDispatcher kind 7's step: an answer with code 200 whose overlay is for the dashboard is shown (app.forms.show).
 */
suspend fun loadDashboardOverlay(owner: DashboardRepository) {
    if (!owner.ready) return
    owner.ready = false
    channelFlow { OverlayFetchBlock(owner.dataSource.repository, "dashboard", DashboardWallpapersModel("dashboard"), Environment2()).fetch(this) }
        .collect { result ->
            val response = (if (result is BaseResult.Success<*>) result.responseData else (result as BaseResult.Error<*>).cacheResponse) as WrappedResponse<*>
            val popup = (response.data as FullScreenOverlayResponse?)?.screenOverlayLists
            if ((response.responseCode ?: "0") == "200" && popup != null && popup.screenOverlayFor == "dashboard") show(popup)
        }
}
