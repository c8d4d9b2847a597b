/*
 * Serializable model of one carousel group, filling in the properties that CarousalInnerListBase
 * declares.
 */
package work.space.superapp.data.remote.dto.dashboard.response.getcarousal

import kotlinx.serialization.Serializable
import o.CarousalInnerListBase
import app.carousel2.GetCarousalItemListResponse

/**
 * Both fields are nullable, so explicit JSON nulls decode and callers must handle a missing id or
 * item list.
 */
@Serializable
data class GetCarousalInnerListResponse(
    override val widgetDataList: List<GetCarousalItemListResponse>?,
    override val widgetId: String?,
) : CarousalInnerListBase()
