/*
 * Holds a day entry's local media as image, timer and video strings.
 */
package dailyreward2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, and none has a default value.
 */
@Serializable
@SerialName("work.space.superapp.data.remote.dto.daily_reward.response.LocalResponse")
data class LocalResponse(
    val image : String?,
    val timer : String?,
    val video : String?,
)
