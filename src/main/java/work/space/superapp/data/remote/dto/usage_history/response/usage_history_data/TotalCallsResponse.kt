/*
 * Holds a kotlinx-serializable summary of call usage; its four nullable fields override
 * TotalCallsBase properties, so any of them may be null.
 */
package work.space.superapp.data.remote.dto.usage_history.response.usage_history_data

import kotlinx.serialization.Serializable
import o.TotalCallsBase

@Serializable
data class TotalCallsResponse(
    override val totalCalls: TotalDetailsResponse?,
    override val onNet: DetailsResponse?,
    override val offNet: DetailsResponse?,
    override val label: String?
) : TotalCallsBase()
