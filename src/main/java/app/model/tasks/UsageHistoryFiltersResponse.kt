/*
 * Carries the usage history filter entries as a BaseResponse subtype; the list is nullable, so
 * readers must handle null as well as empty.
 */
package app.model.tasks

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import response.BaseResponse

@Serializable
@SerialName("work.space.superapp.data.remote.dto.usage_history.response.filter_data.UsageHistoryFiltersResponse")
public data class UsageHistoryFiltersResponse(
    val filter: List<FilterResponse>?
) : BaseResponse()
