/*
 * Deserializes one history entry, pairing a nullable date string with nullable point records; both
 * override properties of StepBasedvU0ePk.
 */
package work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints

import kotlinx.serialization.Serializable
import o.StepBasedvU0ePk

@Serializable
data class LoyaltyPointsItemHistoryResponse(
    override val date: String?,
    override val pointsData: List<PointsItemHistoryResponse>?
) : StepBasedvU0ePk()
