/*
 * Holds a usage-history response as five nullable sections that kotlinx.serialization decodes,
 * exposed through the UsageHistoryBase properties it overrides.
 */
package work.space.superapp.data.remote.dto.usage_history.response.usage_history_data

import kotlinx.serialization.Serializable
import o.UsageHistoryBase

/**
 * Offers, sms and data share OffersResponse, while calls and all use their own types, and any
 * section may be null.
 */
@Serializable
data class BRIDAVEXUsageHistoryResponse(
    override val offers: OffersResponse?,
    override val sms: OffersResponse?,
    override val data:  OffersResponse?,
    override val calls: TotalCallsResponse?,
    override val all: BillResponse?
): UsageHistoryBase()
