/*
 * Serializable response holding a nullable list of filters, which overrides the filter property of
 * its parent type.
 */
package work.space.superapp.data.remote.dto.usage_history.response.filter_data

import kotlinx.serialization.Serializable
import o.getSNAPSHOTS_INTERVAL_MILLIS

@Serializable
data class UsageHistoryFiltersResponse(
   override val filter: List<FilterResponse> ?
): getSNAPSHOTS_INTERVAL_MILLIS()
