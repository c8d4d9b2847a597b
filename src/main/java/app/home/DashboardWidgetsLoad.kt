package app.home

import app.apiresult.ApiResult
import app.remote2.WrappedResponse
import bravator.GetWidgetsModel
import kotlinx.coroutines.flow.Flow

/**
 * The dashboard's widget list (getWidgets), handed to FeedCollector's widget branch, which keeps the widgets in
 * `recentScreens` and asks for their carousels (LoadAfterDelay), as ServiceRequestCollector hands the VAS screen's list
 * to WidgetUpdater. No file holds the dashboard's own request.
 */
@Suppress("UNCHECKED_CAST")
suspend fun loadDashboardWidgets(owner: HomeViewModel) {
    (owner.profileRepository.fetchWidgetPreview(GetWidgetsModel("dashboard")) as Flow<ApiResult<WrappedResponse<Any?>>>).collect(FeedCollector(owner, 2))
}
