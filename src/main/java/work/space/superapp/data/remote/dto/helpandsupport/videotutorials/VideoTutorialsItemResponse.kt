/*
 * Decodes one video tutorial category and its videos, and serves directly as a
 * VideoTutorialsItemEntity for domain code.
 */
package work.space.superapp.data.remote.dto.helpandsupport.videotutorials

import kotlinx.serialization.Serializable
import work.space.superapp.data.remote.dto.helpandsupport.VideoDetailItem
import work.space.superapp.domain.models.helpandsupport.response.videotutorials.VideoTutorialsItemEntity

/**
 * Each field accepts null; sortOrder stays a string, and the video entries reuse VideoDetailItem
 * from the parent package.
 */
@Serializable
data class VideoTutorialsItemResponse(
    override val tutorialCategory: String?,
    override val sortOrder: String?,
    override val videoTutorialDetail: List<VideoDetailItem>?,
) : VideoTutorialsItemEntity()
