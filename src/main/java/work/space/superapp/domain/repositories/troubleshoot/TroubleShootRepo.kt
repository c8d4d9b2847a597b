/*
 * Declares the troubleshooting and feedback calls. Each is a suspend function that returns a Flow
 * of BaseResult, with the same WrappedResponse on both type arguments.
 */
package work.space.superapp.domain.repositories.troubleshoot

import kotlinx.coroutines.flow.Flow
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse

interface TroubleShootRepo {
    suspend fun troubleShootExecute(request:TroubleShootRequest):Flow<BaseResult<WrappedResponse<TroubleShootResponse>, WrappedResponse<TroubleShootResponse>>>
    /**
     * Uses the same request and response types as troubleshootExecute, so one request object and
     * one result handler can serve both calls.
     */
    suspend fun getTroubleShootList(request: TroubleShootRequest):Flow<BaseResult<WrappedResponse<TroubleShootResponse>, WrappedResponse<TroubleShootResponse>>>
    suspend fun submitFeedBackData(request: FeedBackRequest):Flow<BaseResult<WrappedResponse<FeedBackResponse>, WrappedResponse<FeedBackResponse>>>
    /**
     * Takes no request, unlike submitFeedBackData, and yields FeedBackData rather than
     * FeedBackResponse.
     */
    suspend fun getFeedBackData():Flow<BaseResult<WrappedResponse<FeedBackData>, WrappedResponse<FeedBackData>>>
}
