package model

import app.dto.dashboard.GetWidgetListItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of GetWidgetsListResponse (the getWidgets payload): the fields it overrides. */
abstract class DashboardData : BaseEntity() {
    abstract val widgets: List<GetWidgetListItemResponse>?
}
