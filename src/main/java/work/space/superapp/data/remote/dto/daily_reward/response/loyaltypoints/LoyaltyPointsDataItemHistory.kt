/*
 * Serializable loyalty-points history entry; every field except icon has a default, so decoding
 * input that lacks icon fails.
 */
package work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyPointsDataItemHistory(
    val date: String? = null,
    val  totalPoints: Int = 0,
    val  icon: Int,
    val pointsData: List<LoyaltyPointsDataItemHistoryResponse>? = null,
    val type: String? = null)
