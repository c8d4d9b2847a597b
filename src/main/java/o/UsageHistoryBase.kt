package o

import work.space.superapp.data.remote.dto.usage_history.response.usage_history_data.BillResponse
import work.space.superapp.data.remote.dto.usage_history.response.usage_history_data.OffersResponse
import work.space.superapp.data.remote.dto.usage_history.response.usage_history_data.TotalCallsResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of BRIDAVEXUsageHistoryResponse: the fields it overrides. */
abstract class UsageHistoryBase : BaseEntity() {
    abstract val offers: OffersResponse?
    abstract val sms: OffersResponse?
    abstract val data: OffersResponse?
    abstract val calls: TotalCallsResponse?
    abstract val all: BillResponse?
}
