/*
 * Serializable loyalty points response that carries a single session identifier.
 */
package work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints

import kotlinx.serialization.Serializable
import base.BaseLoyaltyPointsResponse

/**
 * The sessionId may be null and overrides the base class property.
 */
@Serializable
data class LoyaltyPointsSessionResponse(
    override val sessionId: String?
) : BaseLoyaltyPointsResponse()
