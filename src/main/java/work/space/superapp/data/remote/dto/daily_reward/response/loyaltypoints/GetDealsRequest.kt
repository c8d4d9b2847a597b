/*
 * Serializable request body that carries a nullable city name for a deals query.
 */
package work.space.superapp.data.remote.dto.daily_reward.response.loyaltypoints

import kotlinx.serialization.Serializable

@Serializable
data class GetDealsRequest(
    val cityName: String?,
)
