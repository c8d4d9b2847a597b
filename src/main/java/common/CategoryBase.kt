package common

import work.space.superapp.data.remote.dto.subscription.response.ptcl.IncentiveDetailsResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of CategoryResponse: the fields it overrides. */
abstract class CategoryBase : BaseEntity() {
    abstract val name: String?
    abstract val sortOrder: String?
    abstract val type: String?
    abstract val incentiveDetails: List<IncentiveDetailsResponse?>?
}
