/*
 * Serializable identifier and value pair for a rewards filter. Both fields are nullable, so each
 * accepts a JSON null.
 */
package app.rewards.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.daily_reward.response.rewards_history.RewardsFiltersResponse")
data class RewardsFiltersResponse(
    val identifier: String?,
    val value: String?,
) {
    companion object
}
