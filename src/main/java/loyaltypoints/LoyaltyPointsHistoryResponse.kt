/*
 * Serializable points history split into earned, expired and reedemed item lists, extending
 * BaseResponse; all three lists are nullable and have no defaults.
 */
package loyaltypoints

import response.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyPointsHistoryResponse(
    val earned: List<LoyaltyPointsItemHistoryResponse>?,
    val expired: List<LoyaltyPointsItemHistoryResponse>?,
    val reedemed: List<LoyaltyPointsItemHistoryResponse>?

) : BaseResponse()
