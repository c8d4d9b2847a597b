/*
 * One history line, a description with points held as text; both are nullable and default to null.
 */
package work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyPointsDataItemHistoryResponse(val desc: String? = null, val points: String? = null)
