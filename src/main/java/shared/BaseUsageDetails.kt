package shared

import work.space.superapp.data.remote.dto.dashboard.response.usage.common.CumulativeUsageResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of UsageDetailsResponse: the fields it overrides. */
abstract class BaseUsageDetails : BaseEntity() {
    abstract val dialerListing: List<CumulativeUsageResponse?>?
    abstract val remainingUsageLabel: String?
}
