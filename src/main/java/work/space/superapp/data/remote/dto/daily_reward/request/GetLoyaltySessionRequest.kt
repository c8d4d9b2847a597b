/*
 * Wraps a single msisdn string so that kotlinx.serialization can encode it as a one-field object.
 */
package work.space.superapp.data.remote.dto.daily_reward.request

import kotlinx.serialization.Serializable

@Serializable
data class GetLoyaltySessionRequest(
    val msisdn: String
)
