package common

import data.dashboard.MenuItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of DashboardMenuResponse: the fields it overrides. */
abstract class MenuListResponse : BaseEntity() {
    abstract val list: List<MenuItemResponse>?
}
