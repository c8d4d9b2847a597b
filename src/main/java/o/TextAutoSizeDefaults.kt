package o

import work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints.LoyaltyPointsItemHistoryResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of LoyaltyPointsHistoryResponse: the fields it overrides. */
abstract class TextAutoSizeDefaults : BaseEntity() {
    abstract val earned: List<LoyaltyPointsItemHistoryResponse>?
    abstract val expired: List<LoyaltyPointsItemHistoryResponse>?
    abstract val reedemed: List<LoyaltyPointsItemHistoryResponse>?
}
