package work.space.superapp.data.remote.dto.helpandsupport.videotutorials

import common.BaseResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * videoTutorials may be null, which callers must treat
 * separately from empty.
 */
@Serializable
data class VideoTutorialsResponse(
    @SerialName("videoTutorials") val videoTutorials: List<VideoTutorialsItemResponse>?
) : BaseResponse()
