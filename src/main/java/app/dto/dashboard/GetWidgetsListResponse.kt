package app.dto.dashboard

import response.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The widgets of a getWidgets answer, each as its readers (StateActionHandler, FeedCollector, WidgetUpdater) take it. */
@Serializable
@SerialName("work.space.superapp.data.remote.dto.dashboard.response.getwidgets.GetWidgetsListResponse")
data class GetWidgetsListResponse(
    @SerialName("widgets")
    val widgets: List<GetWidgetListItemResponse>?
) : BaseResponse() {

    companion object
}
