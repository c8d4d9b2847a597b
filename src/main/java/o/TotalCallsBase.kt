package o

import work.space.superapp.data.remote.dto.usage_history.response.usage_history_data.DetailsResponse
import work.space.superapp.data.remote.dto.usage_history.response.usage_history_data.TotalDetailsResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of TotalCallsResponse: the fields it overrides. */
abstract class TotalCallsBase : BaseEntity() {
    abstract val totalCalls: TotalDetailsResponse?
    abstract val onNet: DetailsResponse?
    abstract val offNet: DetailsResponse?
    abstract val label: String?
}
