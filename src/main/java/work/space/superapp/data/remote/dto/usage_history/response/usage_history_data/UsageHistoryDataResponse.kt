/*
 * Holds two nullable usage-history responses, which kotlinx.serialization can encode and decode,
 * as the overridden properties of UsageHistoryData.
 */
package work.space.superapp.data.remote.dto.usage_history.response.usage_history_data

import kotlinx.serialization.Serializable
import base.UsageHistoryData

/**
 * Either history may be null.
 */
@Serializable
data class UsageHistoryDataResponse(
    override val ptclUsageHistory: PTCLUsageHistoryResponse?,
    override val bridavexUsageHistory: BRIDAVEXUsageHistoryResponse?
) : UsageHistoryData()
