/*
 * Holds usage records with details and a label, as a serializable BaseResponse subclass.
 */
package app.dto.usage_history

import response.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
data class TotalDetailsResponse(
    val records: List<RecordsResponse>?,
    val details: DetailsResponse?,
    val label: String?
) : BaseResponse()
