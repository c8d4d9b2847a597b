/*
 * Describes the daily-reward list payload decoded with kotlinx.serialization. It carries campaign
 * and ad settings, today's claim status and the per-day entries, all as nullable values.
 */
package dailyreward2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import reward.RewardState

/**
 * The fixed serial name, not the Kotlin class name, identifies this type to the serializer. Counts
 * and flags stay strings, so any numeric or boolean use needs parsing.
 */
@Serializable
@SerialName("work.space.superapp.data.remote.dto.daily_reward.response.DailyRewardsListResponse")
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
) : RewardState()
