/*
 * Holds the nullable link carried by a day entry's google field.
 */
package dailyreward2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Its fixed serial name sets its serialized identity.
 */
@Serializable
@SerialName("work.space.superapp.data.remote.dto.daily_reward.response.GoogleResponse")
data class GoogleResponse(
    val link: String?
)
