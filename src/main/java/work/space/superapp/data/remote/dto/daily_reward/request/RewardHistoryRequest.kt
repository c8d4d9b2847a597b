/*
 * Carries one identifier string, encoded through kotlinx.serialization.
 */
package work.space.superapp.data.remote.dto.daily_reward.request

import kotlinx.serialization.Serializable

/**
 * The property name identifier becomes the encoded key.
 */
@Serializable
data class RewardHistoryRequest(
    val identifier: String
)
