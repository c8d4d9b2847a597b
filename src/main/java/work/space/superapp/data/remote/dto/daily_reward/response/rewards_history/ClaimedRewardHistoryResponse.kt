/*
 * Decodes one claimed-reward history entry with kotlinx.serialization and supplies the properties
 * of TextContextMenuItems, so it can be used as that type; each field accepts JSON null.
 */
package work.space.superapp.data.remote.dto.daily_reward.response.rewards_history

import kotlinx.serialization.Serializable
import model.TextContextMenuItems

@Serializable
data class ClaimedRewardHistoryResponse(
    override val title: String?,
    override val claimType: String?,
    override val createdAt: String?,
    override val claimedRewardValue: String?,
    override val claimedRewardValueUnit: String?,
    override val msisdn: String?,
    override val claimedStatus: String?,
) : TextContextMenuItems()
