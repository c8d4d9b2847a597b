package app

import app.reorder2.ItemType

/** One entry of the dashboard's widget order (DashboardUseCase.getBannerOrder): lower priority comes first. */
data class DashboardWidget(
    val priority: Int,
    val style: ItemType,
    val identifier: String,
    val position: String,
    val widgetId: String
)
