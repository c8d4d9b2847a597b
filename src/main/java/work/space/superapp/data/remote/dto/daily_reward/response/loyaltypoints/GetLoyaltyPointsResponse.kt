/*
 * Serializable response carrying a nullable session id and points, overriding LoyaltyPointsBase's
 * properties.
 */
package work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints

import kotlinx.serialization.Serializable
import o.LoyaltyPointsBase

/**
 * Points are kept as text, not as a number.
 */
@Serializable
data class GetLoyaltyPointsResponse(
    override val sessionId: String?,
    override val points: String?,
) : LoyaltyPointsBase()
