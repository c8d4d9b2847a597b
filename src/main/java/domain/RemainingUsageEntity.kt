package domain

import work.space.superapp.data.remote.dto.dashboard.response.usage.ptcl.BalanceDetailsResponse
import work.space.superapp.data.remote.dto.dashboard.response.usage.ptcl.UsageTabsResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of RemainingUsagePtclResponse: the fields it overrides. */
abstract class RemainingUsageEntity : BaseEntity() {
    abstract val usageTitle: String?
    abstract val usageTabsEntity: List<UsageTabsResponse?>?
    abstract val balanceDetails: BalanceDetailsResponse?
    abstract val packageName: String?
    abstract val speedValue: String?
    abstract val isLoyaltyPoints: String?
}
