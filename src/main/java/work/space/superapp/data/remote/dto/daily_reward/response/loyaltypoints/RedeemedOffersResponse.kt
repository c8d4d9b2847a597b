/*
 * Serializable response whose only field is a nullable status, overriding the status
 * StatusResponse declares.
 */
package work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints

import kotlinx.serialization.Serializable
import common.StatusResponse

@Serializable
data class RedeemedOffersResponse(
    override val status: String?
):StatusResponse()
