package shared

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of IncentiveDetailsResponse: the fields it overrides. */
abstract class IncentiveDetails : BaseEntity() {
    abstract val consumed: String?
    abstract val id: String?
    abstract val name: String?
    abstract val total: String?
    abstract val unit: String?
    abstract val isUnlimited: String?
}
