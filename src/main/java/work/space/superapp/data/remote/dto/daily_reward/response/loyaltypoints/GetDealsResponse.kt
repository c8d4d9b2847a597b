/*
 * Serializable deals response that fills the deals list of DealsResponseBase with a nullable list
 * of DealsListResponse entries.
 */
package work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints

import kotlinx.serialization.Serializable
import model.DealsResponseBase
import loyaltypoints.DealsListResponse

@Serializable
data class GetDealsResponse(
    override val deals: List<DealsListResponse>?,
) : DealsResponseBase()
