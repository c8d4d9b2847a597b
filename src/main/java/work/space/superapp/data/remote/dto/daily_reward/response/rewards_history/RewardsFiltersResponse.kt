/*
 * Decodes a rewards filter's identifier and value, supplying TextDelegate's properties; both
 * accept JSON null.
 */
package work.space.superapp.data.remote.dto.daily_reward.response.rewards_history

import kotlinx.serialization.Serializable
import model.TextDelegate

@Serializable
data class RewardsFiltersResponse(
    override val identifier: String?,
    override val value: String?,
) : TextDelegate()
