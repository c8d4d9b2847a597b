package domain

import work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints.HistoryAndSavingDetailResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of HistoryAndSavingEntityDataResponse: the fields it overrides. */
abstract class HistoryAndSavingData : BaseEntity() {
    abstract val totalSaving: Int?
    abstract val detail: List<HistoryAndSavingDetailResponse?>?
}
