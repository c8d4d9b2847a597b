/*
 * Kotlinx-serializable dashboard response whose nullable widget list overrides the property
 * declared by DashboardData.
 */
package work.space.superapp.data.remote.dto.dashboard.response.getwidgets

import kotlinx.serialization.Serializable
import app.dto.dashboard.GetWidgetListItemResponse
import domain.DashboardData

@Serializable
data class GetWidgetsListResponse(
    override val widgets: List<GetWidgetListItemResponse>?
): DashboardData()
