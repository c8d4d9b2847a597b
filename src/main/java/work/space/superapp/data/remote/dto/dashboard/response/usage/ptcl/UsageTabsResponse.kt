/*
 * Holds one usage tab read through kotlinx.serialization, overriding the title, id, cumulative
 * usage entries and sort order declared by BaseUsageTabsResponse.
 */
package work.space.superapp.data.remote.dto.dashboard.response.usage.ptcl

import kotlinx.serialization.Serializable
import o.BaseUsageTabsResponse
import work.space.superapp.data.remote.dto.dashboard.response.usage.common.CumulativeUsageResponse

/**
 * Every field is nullable, and sortOrder stays text with no parsing to a number here.
 */
@Serializable
data class UsageTabsResponse(
    override val tabTitle: String?,
    override val tabId: String?,
    override val cumulativeUsage: List<CumulativeUsageResponse>?,
    override val sortOrder: String?
) : BaseUsageTabsResponse()
