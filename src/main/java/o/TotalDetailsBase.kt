package o

import work.space.superapp.data.remote.dto.usage_history.response.usage_history_data.DetailsResponse
import work.space.superapp.data.remote.dto.usage_history.response.usage_history_data.RecordsResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of TotalDetailsResponse: the fields it overrides. */
abstract class TotalDetailsBase : BaseEntity() {
    abstract val records: List<RecordsResponse>?
    abstract val details: DetailsResponse?
    abstract val label: String?
}
