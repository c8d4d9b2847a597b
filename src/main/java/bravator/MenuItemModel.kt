/*
 * Builds the menu item request from user type and menu version, which default to register and 17
 * when the caller omits them.
 */
package bravator

import app.dashboard.request.MenuItemRequest
import base.HeadersBuilder

data class MenuItemModel(
    val userType: String = "register",
    val menuVersion: String = "17"
) : HeadersBuilder(3){

    override fun toRequest() = MenuItemRequest(userType = userType, menuVersion = menuVersion)

}
