/*
 * Serializable request body of seven nullable strings, where even point counts like bundlePoints
 * and availablePoints are strings rather than numbers.
 */
package work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints

import kotlinx.serialization.Serializable

@Serializable
data class RedeemPointsRequest(
    val dealId: String?,
    val sessionId : String?,
    val msisdn : String?,
    val operator : String?,
    val bundlePoints : String?,
    val bundleName : String?,
    val availablePoints : String?
)
