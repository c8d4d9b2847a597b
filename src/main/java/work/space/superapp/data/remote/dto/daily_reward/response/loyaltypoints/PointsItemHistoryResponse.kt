/*
 * Serializable history entry pairing a description with a points value kept as text.
 */
package work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints

import kotlinx.serialization.Serializable
import base.BasePointsItemResponse

/**
 * Both fields are nullable, and points is never parsed into a number here.
 */
@Serializable
data class PointsItemHistoryResponse(
    override val desc : String?,
    override val points : String?,
) : BasePointsItemResponse()
