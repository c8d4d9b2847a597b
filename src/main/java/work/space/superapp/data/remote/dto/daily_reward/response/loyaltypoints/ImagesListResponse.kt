/*
 * Holds three nullable image strings (web, promotional, grid) that override the matching
 * ImageUrlsBase properties and can be serialized with kotlinx.serialization.
 */
package work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints

import kotlinx.serialization.Serializable
import o.ImageUrlsBase

@Serializable
data class ImagesListResponse(
    override val web: String?,
    override val promotional: String?,
    override val grid: String?
) : ImageUrlsBase()
