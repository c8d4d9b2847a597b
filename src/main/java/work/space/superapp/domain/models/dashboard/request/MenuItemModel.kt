/*
 * Carries a user type and a menu version, and maps both unchanged into a MenuItemRequest for the
 * remote layer.
 */
package work.space.superapp.domain.models.dashboard.request

import work.space.superapp.data.remote.dto.dashboard.request.MenuItemRequest
import work.space.superapp.domain.models.base.BaseRequestModel

data class MenuItemModel(
    val userType: String,
    val menuVersion: String

) : BaseRequestModel() {
    override fun toRequestModel() = MenuItemRequest(
        userType=this.userType,
        menuVersion=this.menuVersion
    )
}
