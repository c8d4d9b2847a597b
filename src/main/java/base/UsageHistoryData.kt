package base

import work.space.superapp.data.remote.dto.usage_history.response.usage_history_data.BRIDAVEXUsageHistoryResponse
import work.space.superapp.data.remote.dto.usage_history.response.usage_history_data.PTCLUsageHistoryResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of UsageHistoryDataResponse: the fields it overrides. */
abstract class UsageHistoryData : BaseEntity() {
    abstract val ptclUsageHistory: PTCLUsageHistoryResponse?
    abstract val bridavexUsageHistory: BRIDAVEXUsageHistoryResponse?
}
