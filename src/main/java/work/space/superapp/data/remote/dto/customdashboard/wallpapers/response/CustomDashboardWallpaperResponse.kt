/*
 * Serializable response holding one tutorials object, which overrides a property declared by the
 * base class.
 */
package work.space.superapp.data.remote.dto.customdashboard.wallpapers.response

import kotlinx.serialization.Serializable
import base.DashboardWallpaperBase

@Serializable
data class CustomDashboardWallpaperResponse(
    override val inAppTutorials: InAppTutorialsResponse
) : DashboardWallpaperBase()
