package common

import work.space.superapp.data.remote.dto.daily_reward.response.DaysListResponse
import work.space.superapp.data.remote.dto.helpandsupport.videotutorials.VideoTutorialsItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of CnicVerificationResponse, DailyRewardsListResponse, VideoTutorialsResponse: the fields they override. */
abstract class BaseResponse : BaseEntity() {
    open val adIdentifier: String? get() = null
    open val todayLimit: String? get() = null
    open val localAdIdentifier: String? get() = null
    open val identifier: String? get() = null
    open val dayCount: String? get() = null
    open val todayClaimedStatus: String? get() = null
    open val dayList: List<DaysListResponse>? get() = null
    open val type: String? get() = null
    open val backgroundImage: String? get() = null
    open val isCampaign: String? get() = null
    open val timerGradientColorOne: String? get() = null
    open val timerGradientColorTwo: String? get() = null
    open val watchAdFlag: String? get() = null
    open val videoTutorials: List<VideoTutorialsItemResponse>? get() = null
    open val question: String? get() = null
    open val answer: List<String?>? get() = null
}
