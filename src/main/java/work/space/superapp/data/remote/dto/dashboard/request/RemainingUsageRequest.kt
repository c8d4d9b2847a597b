/*
 * Serializable payload holding a single billing account ID field.
 */
package work.space.superapp.data.remote.dto.dashboard.request

import kotlinx.serialization.Serializable

@Serializable
data class RemainingUsageRequest(
    val billingAccountId: String
)
