package o

import work.space.superapp.data.remote.dto.dashboard.response.usage.common.CumulativeUsageResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of UsageTabsResponse: the fields it overrides. */
abstract class BaseUsageTabsResponse : BaseEntity() {
    abstract val tabTitle: String?
    abstract val tabId: String?
    abstract val cumulativeUsage: List<CumulativeUsageResponse>?
    abstract val sortOrder: String?
}
