/*
 * Decodes a usage history response holding optional bill details and call details, typed as the
 * generic usage history base.
 */
package work.space.superapp.data.remote.dto.usage_history.response.usage_history_data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import base.UsageHistoryResponse

/**
 * The JSON key "calls" fills callDetails; both fields are nullable, so null values decode without
 * error.
 */
@Serializable
data class PTCLUsageHistoryResponse(
    override val billDetails: BillDetailResponse?,
    @SerialName("calls") override val callDetails: TotalCallsResponse?
): UsageHistoryResponse<BillDetailResponse, TotalCallsResponse>()
