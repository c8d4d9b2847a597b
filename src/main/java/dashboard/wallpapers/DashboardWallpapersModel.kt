/*
 * Wraps a wallpaper identifier and converts it into a CustomDashboardWallpapersRequest, named here
 * through the DashboardWallpapersRequest import alias.
 */
package dashboard.wallpapers

import work.space.superapp.data.remote.dto.customdashboard.wallpapers.request.CustomDashboardWallpapersRequest as DashboardWallpapersRequest
import base.ModelHelper

data class CustomDashboardWallpapersModel(
    val identifier: String
) : ModelHelper(3) {
    /**
     * The return type is the imported request class under its alias.
     */
    override fun toRequest() =
        DashboardWallpapersRequest(
            identifier = identifier
        )
}

/** The name the wallpaper callers use. */
typealias DashboardWallpapersModel = CustomDashboardWallpapersModel
