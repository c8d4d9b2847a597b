package base

import work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints.ImagesListResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of HistoryAndSavingDetailResponse: the fields it overrides. */
abstract class SavingDetailBase : BaseEntity() {
    abstract val saving: String?
    abstract val endDate: String?
    abstract val businessName: String?
    abstract val businessLogo: String?
    abstract val redeemTime: String?
    abstract val id: Int?
    abstract val title: String?
    abstract val redeemedOn: Int?
    abstract val status: String?
    abstract val redeemDate: String?
    abstract val images: ImagesListResponse?
}
