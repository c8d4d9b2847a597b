/*
 * Domain request holding one required identifier string, which toRequestModel wraps in a
 * RewardHistoryRequest.
 */
package work.space.superapp.domain.models.daily_rewards.request

import work.space.superapp.data.remote.dto.daily_reward.request.RewardHistoryRequest
import work.space.superapp.domain.models.base.BaseRequestModel

data class RewardHistoryRequestModel(
    val identifier: String,
) : BaseRequestModel() {
    override fun toRequestModel(): RewardHistoryRequest {
        return RewardHistoryRequest(identifier)
    }
}
