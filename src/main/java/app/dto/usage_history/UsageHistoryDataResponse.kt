/*
 * Wraps two usage histories, either of which may be null, and extends BaseDetailItem so it can be
 * passed wherever that base type is expected.
 */
package app.dto.usage_history

import app.request.BaseDetailItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("work.space.superapp.data.remote.dto.usage_history.response.usage_history_data.UsageHistoryDataResponse")
public data class UsageHistoryDataResponse(
    public val ptclUsageHistory: PTCLUsageHistoryResponse?,
    public val bridavexUsageHistory: BRIDAVEXUsageHistoryResponse?,
) : BaseDetailItem() {
    public companion object
}
