package base

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of PTCLUsageHistoryResponse: the fields it overrides. */
abstract class UsageHistoryResponse<B, C> : BaseEntity() {
    abstract val billDetails: B?
    abstract val callDetails: C?
}
