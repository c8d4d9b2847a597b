package domain

import work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints.HistoryAndSavingEntityDataResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of HistoryAndSavingResponse: the fields it overrides. */
abstract class HistoryAndSavingResult : BaseEntity() {
    abstract val results: HistoryAndSavingEntityDataResponse?
}
