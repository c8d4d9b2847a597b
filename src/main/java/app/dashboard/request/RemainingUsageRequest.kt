/*
 * Serializable request body wrapping one required billingAccountId string for
 * kotlinx.serialization.
 */
package app.dashboard.request

import kotlinx.serialization.Serializable

@Serializable
data class RemainingUsageRequest(
    val billingAccountId : String
)
