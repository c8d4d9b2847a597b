/*
 * Deserializes a loyalty-points history into three nullable lists of dated entries, each
 * overriding a property declared by TextAutoSizeDefaults.
 */
package work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints

import kotlinx.serialization.Serializable
import o.TextAutoSizeDefaults

/**
 * Every list is nullable, so readers must treat null separately from an empty list.
 */
@Serializable
data class LoyaltyPointsHistoryResponse(
    override val earned: List<LoyaltyPointsItemHistoryResponse>?,
    override val expired: List<LoyaltyPointsItemHistoryResponse>?,
    override val reedemed: List<LoyaltyPointsItemHistoryResponse>?
) : TextAutoSizeDefaults()
