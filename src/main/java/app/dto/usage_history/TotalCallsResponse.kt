/*
 * Holds call usage: total calls, on-net and off-net details, and a label, all nullable.
 */
package app.dto.usage_history

import kotlinx.serialization.Serializable

@Serializable
data class TotalCallsResponse(
    val totalCalls: TotalDetailsResponse?,
    val onNet: DetailsResponse?,
    val offNet: DetailsResponse?,
    val label: String?,
)
