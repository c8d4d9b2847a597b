/*
 * Wraps usage history as bill details plus call totals, the latter read from the JSON key "calls".
 */
package app.dto.usage_history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PTCLUsageHistoryResponse(
    val billDetails: BillDetailResponse?,
    @SerialName("calls")
    val callDetails: TotalCallsResponse?
)
