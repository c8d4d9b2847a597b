package model

import work.space.superapp.data.remote.dto.daily_reward.response.rewards_history.ClaimedRewardHistoryResponse
import work.space.superapp.data.remote.dto.daily_reward.response.rewards_history.RewardsFiltersResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of RewardsHistoryResponse: the fields it overrides. */
abstract class RewardsHistoryModel : BaseEntity() {
    abstract val voiceLabel: String?
    abstract val voiceAmount: String?
    abstract val voiceUnit: String?
    abstract val cashLabel: String?
    abstract val cashAmount: String?
    abstract val cashUnit: String?
    abstract val internetLabel: String?
    abstract val internetAmount: String?
    abstract val internetUnit: String?
    abstract val filters: List<RewardsFiltersResponse>?
    abstract val claimedRewardHistory: List<ClaimedRewardHistoryResponse>?
}
