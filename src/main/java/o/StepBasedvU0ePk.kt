package o

import work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints.PointsItemHistoryResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of LoyaltyPointsItemHistoryResponse: the fields it overrides. */
abstract class StepBasedvU0ePk : BaseEntity() {
    abstract val date: String?
    abstract val pointsData: List<PointsItemHistoryResponse>?
}
