/*
 * Serializable holder for nullable image, timer and video strings, each overriding a MediaSource
 * property.
 */
package work.space.superapp.data.remote.dto.daily_reward.response

import kotlinx.serialization.Serializable
import base.MediaSource

@Serializable
data class LocalResponse(
    override val image: String?,
    override val timer: String?,
    override val video: String?
) : MediaSource()
