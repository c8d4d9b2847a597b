package model

import loyaltypoints.DealsListResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of GetDealsResponse: the fields it overrides. */
abstract class DealsResponseBase : BaseEntity() {
    abstract val deals: List<DealsListResponse>?
}
