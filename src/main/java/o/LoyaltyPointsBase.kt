package o

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of GetLoyaltyPointsResponse: the fields it overrides. */
abstract class LoyaltyPointsBase : BaseEntity() {
    abstract val sessionId: String?
    abstract val points: String?
}
