/*
 * Holds three nullable image strings, web, promotional and grid, nested inside DealsListResponse.
 */
package loyaltypoints

import base.BaseDto
import kotlinx.serialization.Serializable

@Serializable(with = ImagesListResponseSerializer::class)
data class ImagesListResponse(
    val web: String?,
    val promotional: String?,
    val grid: String?
) : BaseDto() {

}
