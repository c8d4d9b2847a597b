package app.dto.dashboard

import response.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Each widget stays a raw JsonElement, so differently shaped widgets decode without one fixed
 * schema.
 */
@Serializable
@SerialName("work.space.superapp.data.remote.dto.dashboard.response.getwidgets.GetWidgetsListResponse")
data class GetWidgetsListResponse(
    @SerialName("widgets")
    val widgets: List<JsonElement>?
) : BaseResponse() {

    companion object
}
