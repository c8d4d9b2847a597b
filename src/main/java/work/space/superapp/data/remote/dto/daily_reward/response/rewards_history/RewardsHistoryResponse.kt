/*
 * Holds the rewards history payload read by kotlinx.serialization: label, amount and unit strings
 * for voice, cash and internet, plus lists of filters and claimed rewards, all exposed as
 * RewardsHistoryModel overrides.
 */
package work.space.superapp.data.remote.dto.daily_reward.response.rewards_history

import kotlinx.serialization.Serializable
import model.RewardsHistoryModel

/**
 * No property has a default, so under default Json settings every key must be present, though its
 * value may be null.
 */
@Serializable
data class RewardsHistoryResponse(
    override val voiceLabel: String?,
    override val voiceAmount: String?,
    override val voiceUnit: String?,
    override val cashLabel: String?,
    override val cashAmount: String?,
    override val cashUnit: String?,
    override val internetLabel: String?,
    override val internetAmount: String?,
    override val internetUnit: String?,
    override val filters: List<RewardsFiltersResponse>?,
    override val claimedRewardHistory: List<ClaimedRewardHistoryResponse>?
): RewardsHistoryModel(){
    /**
     * The empty companion lets extension functions be declared on
     * RewardsHistoryResponse.Companion.
     */
    companion object
}
