package base

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of LoyaltyPointsSessionResponse: the fields it overrides. */
abstract class BaseLoyaltyPointsResponse : BaseEntity() {
    abstract val sessionId: String?
}
