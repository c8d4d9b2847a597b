/*
 * Domain request for claiming a daily reward; all seven fields are required strings copied into a
 * ClaimRewardRequest.
 */
package work.space.superapp.domain.models.daily_rewards.request

import work.space.superapp.data.remote.dto.daily_reward.request.ClaimRewardRequest
import work.space.superapp.domain.models.base.BaseRequestModel

data class ClaimRewardRequestModel(
    val value: String,
    val apId: String,
    val day: String,
    val dayIdentifier: String,
    val claimType: String,
    val type: String,
    val price: String,
) : BaseRequestModel() {
    override fun toRequestModel(): ClaimRewardRequest {
        // Arguments are positional, so they must keep the constructor's order.
        return ClaimRewardRequest(value, apId, day, dayIdentifier, claimType, type, price)
    }
}
