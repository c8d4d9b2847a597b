package work.space.superapp.domain.models.helpandsupport.response.videotutorials

import work.space.superapp.data.remote.dto.helpandsupport.VideoDetailItem
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of VideoTutorialsItemResponse: the fields it overrides. */
abstract class VideoTutorialsItemEntity : BaseEntity() {
    abstract val tutorialCategory: String?
    abstract val sortOrder: String?
    abstract val videoTutorialDetail: List<VideoDetailItem>?
}
