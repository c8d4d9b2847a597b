/*
 * Holds a dashboard menu response as a MenuListResponse with a nullable item list.
 */
package work.space.superapp.data.remote.dto.dashboard.response

import common.MenuListResponse
import kotlinx.serialization.Serializable
import data.dashboard.MenuItemResponse

/**
 * list can be null, so consumers must handle a response with no menu.
 */
@Serializable
data class DashboardMenuResponse(
    override val list: List<MenuItemResponse>?
) : MenuListResponse()
