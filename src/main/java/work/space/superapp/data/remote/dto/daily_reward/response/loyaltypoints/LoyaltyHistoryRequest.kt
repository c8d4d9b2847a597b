/*
 * Carries a start and end date, session id, msisdn and operator as nullable strings, and can be
 * serialized with kotlinx.serialization.
 */
package work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyHistoryRequest(
    val startDate: String?,
    val endDate: String?,
    val sessionId: String?,
    val msisdn: String?,
    val operator: String?
)
