/*
 * Declares the calls that fetch usage history data and its filters. Each is a suspend function
 * that returns a Flow of BaseResult, with the same WrappedResponse on both type arguments.
 */
package work.space.superapp.domain.repositories.usage_history

import base.UsageHistoryData
import kotlinx.coroutines.flow.Flow
import o.getSNAPSHOTS_INTERVAL_MILLIS as UsageHistoryFilters
import work.space.superapp.data.remote.dto.usage_history.request.UsageHistoryRequest
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse

interface UsageHistoryRepo {
    suspend fun getUsageHistoryData(request: UsageHistoryRequest): Flow<BaseResult<WrappedResponse<UsageHistoryData>, WrappedResponse<UsageHistoryData>>>
    /**
     * Takes the same UsageHistoryRequest as getUsageHistoryData. UsageHistoryFilters is an import
     * alias here, not a type declared under that name.
     */
    suspend fun getUsageHistoryFilters(request: UsageHistoryRequest): Flow<BaseResult<WrappedResponse<UsageHistoryFilters>, WrappedResponse<UsageHistoryFilters>>>

}
