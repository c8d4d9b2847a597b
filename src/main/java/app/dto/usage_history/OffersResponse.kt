/*
 * Pairs an offer label with its totals; either may be null.
 */
package app.dto.usage_history

import kotlinx.serialization.Serializable

@Serializable
data class OffersResponse(
    val totalDetails: TotalDetailsResponse?,
    val label: String?
)
