/*
 * Exposes four independent suspend reads for help and support content, each pairing its own
 * request type with its own response type. Each returns a Flow of BaseResult whose two type
 * arguments are the same WrappedResponse of that response. A caller must invoke these from a
 * coroutine and collect the Flow to receive anything.
 */
package work.space.superapp.domain.repositories.helpandsupportrepo

import kotlinx.coroutines.flow.Flow

import o.AppFaqsRequest
import o.AppFaqsResponse
import o.HelpAndSupportDataRequest
import o.HelpAndSupportDataResponse
import o.HelpAndSupportIssuesRequest
import o.HelpAndSupportIssuesResponse
import work.space.superapp.data.remote.dto.helpandsupport.videotutorials.request.VideoTutorialsRequest
import work.space.superapp.data.remote.dto.helpandsupport.videotutorials.VideoTutorialsResponse

import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse

interface HelpAndSupportRepo {
    suspend fun helpAndSupportData(
        request: HelpAndSupportDataRequest
    ):
            Flow<BaseResult<WrappedResponse<HelpAndSupportDataResponse>,
                    WrappedResponse<HelpAndSupportDataResponse>>>

    suspend fun getHelpAndSupportIssuesListing(
        request: HelpAndSupportIssuesRequest
    ): Flow<BaseResult<WrappedResponse<HelpAndSupportIssuesResponse>,
            WrappedResponse<HelpAndSupportIssuesResponse>>>

    /**
     * VideoTutorialsRequest and VideoTutorialsResponse come from the data layer's remote DTO
     * packages. The request and response types of the other three calls here all come from package
     * o.
     */
    suspend fun getVideoTutorials(
        request: VideoTutorialsRequest
    ):
            Flow<BaseResult<WrappedResponse<VideoTutorialsResponse>,
                    WrappedResponse<VideoTutorialsResponse>>>

    suspend fun getAppFaqs(
        request: AppFaqsRequest
    ):
            Flow<BaseResult<WrappedResponse<AppFaqsResponse>,
                    WrappedResponse<AppFaqsResponse>>>
}
