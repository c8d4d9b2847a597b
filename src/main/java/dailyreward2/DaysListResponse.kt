package dailyreward2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields are nullable but have no defaults, so by default an absent key still fails decoding.
 */
@Serializable
@SerialName("work.space.superapp.data.remote.dto.daily_reward.response.DaysListResponse")
data class DaysListResponse(
    val price: String?,
    val apId: String?,
    val google: GoogleResponse?,
    val day: String?,
    val value: String?,
    val local: LocalResponse?,
    val dayIdentifier: String?,
    val campaignImage: String?,
    val tileColor: String?,
    val rewardType: String?,
    /** The week's closing note under day 7, which DashboardComposable variant 0 reads (CollectorCallback); in no file. */
    val footer: String? = null
)
