package o

import work.space.superapp.data.remote.dto.usage_history.response.filter_data.FilterResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of UsageHistoryFiltersResponse: the fields it overrides. */
abstract class getSNAPSHOTS_INTERVAL_MILLIS : BaseEntity() {
    abstract val filter: List<FilterResponse> ?
}
