package work.space.superapp.data.remote.dto.dashboard.response.usage.bridavex

import dto.RemainingUsageResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import work.space.superapp.data.remote.dto.dashboard.response.usage.common.BalanceDetailsEntityResponse
import work.space.superapp.data.remote.dto.dashboard.response.usage.common.CumulativeUsageResponse

/**
 * Bridavex payload for the shared RemainingUsageResponse shape. SerialName pins each JSON key, such
 * as lowercase "uadvanceThresholdLimit". Nullable fields have no defaults, so a missing key fails
 * decoding unless Json sets explicitNulls false.
 */
@Serializable
data class RemainingUsageBridavexResponse(
    @SerialName("cumulativeUsage")
    override val cumulativeUsageEntity: List<CumulativeUsageResponse>?,
    @SerialName("usageTitle")
    override val usageTitle: String?,
    @SerialName("balanceDetails")
    override val balanceDetailsEntity: BalanceDetailsEntityResponse?,
    @SerialName("packageName")
    override val packageName: String?,
    @SerialName("uadvanceThresholdLimit")
    override val uAdvanceThresholdLimit: String?,
    @SerialName("isLoyaltyPoints")
    override val isLoyaltyPoints: String?
): RemainingUsageResponse()
