/*
 * Describes the daily reward list payload, nesting per-day entries as DaysListResponse items and
 * keeping every other value, counts and flags included, as a nullable string.
 */
package work.space.superapp.data.remote.dto.daily_reward.response

import common.BaseResponse
import kotlinx.serialization.Serializable

/**
 * No field has a default, so default Json settings require every key to be present, though any
 * value may be null.
 */
@Serializable
data class DailyRewardsListResponse(
    val adIdentifier: String?,
    val todayLimit: String?,
    val localAdIdentifier: String?,
    val identifier: String?,
    val dayCount: String?,
    val todayClaimedStatus: String?,
    val dayList: List<DaysListResponse>?,
    val type: String?,
    val backgroundImage: String?,
    val isCampaign: String?,
    val timerGradientColorOne: String?,
    val timerGradientColorTwo: String?,
    val watchAdFlag: String?
) : BaseResponse()
