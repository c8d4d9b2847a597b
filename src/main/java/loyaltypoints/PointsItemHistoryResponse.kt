/*
 * Holds one points-history line made of two nullable strings, desc and points.
 */
package loyaltypoints

import base.BaseDto
import kotlinx.serialization.Serializable

@Serializable(with = PointsItemHistoryResponseSerializer::class)
data class PointsItemHistoryResponse(
    val desc: String?,
    val points: String?
) : BaseDto() {

}
