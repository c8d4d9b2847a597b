/*
 * Serializable record of one claimed reward, covering title, claim type, time, value with unit,
 * msisdn and status. Every field is nullable, so each accepts a JSON null.
 */
package app.rewards.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.daily_reward.response.rewards_history.ClaimedRewardHistoryResponse")
data class ClaimedRewardHistoryResponse(
    val title: String?,
    val claimType: String?,
    val createdAt: String?,
    val claimedRewardValue: String?,
    val claimedRewardValueUnit: String?,
    val msisdn: String?,
    val claimedStatus: String?,
) {
    companion object
}
