package model

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of ClaimedRewardHistoryResponse: the fields it overrides. */
abstract class TextContextMenuItems : BaseEntity() {
    abstract val title: String?
    abstract val claimType: String?
    abstract val createdAt: String?
    abstract val claimedRewardValue: String?
    abstract val claimedRewardValueUnit: String?
    abstract val msisdn: String?
    abstract val claimedStatus: String?
}
