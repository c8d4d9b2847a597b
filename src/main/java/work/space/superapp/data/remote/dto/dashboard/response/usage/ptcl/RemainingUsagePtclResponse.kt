/*
 * Turns remaining-usage JSON into the shared RemainingUsageEntity type through
 * kotlinx.serialization, reading the "usageTabs" key into usageTabsEntity.
 */
package work.space.superapp.data.remote.dto.dashboard.response.usage.ptcl

import domain.RemainingUsageEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both the tabs list and its elements are nullable, so readers must handle a null list and null
 * entries.
 */
@Serializable
data class RemainingUsagePtclResponse(
    override val usageTitle: String?,
    @SerialName("usageTabs")
    override val usageTabsEntity: List<UsageTabsResponse?>?,
    override val balanceDetails: BalanceDetailsResponse?,
    override val packageName: String?,
    override val speedValue: String?,
    override val isLoyaltyPoints: String?
) : RemainingUsageEntity()
