package domain

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of GetWidgetsListResponse: the fields it overrides. */
abstract class DashboardData : BaseEntity() {
    abstract val widgets: List<GetWidgetListItemResponse>?
}
