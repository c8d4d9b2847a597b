/*
 * Serializable request body that carries only the banner link string to save.
 */
package work.space.superapp.data.remote.dto.customdashboard.savebanner.request

import kotlinx.serialization.Serializable

@Serializable
data class SaveBannerRequest(
    val bannerLink: String
)
