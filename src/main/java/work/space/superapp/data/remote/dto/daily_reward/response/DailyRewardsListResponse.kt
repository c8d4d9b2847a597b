package work.space.superapp.data.remote.dto.daily_reward.response

import common.BaseResponse
import kotlinx.serialization.Serializable

/**
 * Fields have no defaults, so kotlinx.serialization requires every key, even null ones, unless the
 * Json instance sets explicitNulls = false.
 */
@Serializable
data class DailyRewardsListResponse(
    override val adIdentifier: String?,
    override val todayLimit: String?,
    override val localAdIdentifier: String?,
    override val identifier: String?,
    override val dayCount: String?,
    override val todayClaimedStatus: String?,
    override val dayList: List<DaysListResponse>?,
    override val type: String?,
    override val backgroundImage: String?,
    override val isCampaign: String?,
    override val timerGradientColorOne: String?,
    override val timerGradientColorTwo: String?,
    override val watchAdFlag: String?
) : BaseResponse()
