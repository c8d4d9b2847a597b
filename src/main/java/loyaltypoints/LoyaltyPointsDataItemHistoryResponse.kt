/*
 * Serializable pair of optional desc and points strings, each defaulting to null when its key is
 * absent.
 */
package loyaltypoints

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyPointsDataItemHistoryResponse(
    val desc: String? = null,
    val points: String? = null
)
