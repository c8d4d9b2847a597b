/*
 * Serializable splash details response whose nullable fields, all strings except the image URL
 * list, implement DynamicSplashInfo.
 */
package work.space.superapp.data.remote.dto.splash.details

import kotlinx.serialization.Serializable
import model.DynamicSplashInfo

@Serializable
data class DynamicSplashResponse(
    override val videoLink: String?,
    override val imageUrl: List<String>?,
    override val duration: String?,
    override val showSplash: String?,
    override val showBanner: String?,
    override val showVideo: String?
): DynamicSplashInfo() {
    /**
     * Returns this same instance rather than building a new object.
     */
    override fun toResponse() = this
}
