/*
 * Holds a kotlinx-serializable list of RecordsResponse entries with a DetailsResponse and label,
 * all nullable, overriding TotalDetailsBase properties.
 */
package work.space.superapp.data.remote.dto.usage_history.response.usage_history_data

import kotlinx.serialization.Serializable
import o.TotalDetailsBase

@Serializable
data class TotalDetailsResponse(
    override val records: List<RecordsResponse>?,
    override val details: DetailsResponse?,
    override val label: String?
) : TotalDetailsBase()
