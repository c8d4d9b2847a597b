/*
 * Defines a kotlinx-serializable request body that carries one identifier string.
 */
package work.space.superapp.data.remote.dto.customdashboard.wallpapers.request

import kotlinx.serialization.Serializable

@Serializable
data class CustomDashboardWallpapersRequest(
    val identifier: String
)
