/*
 * Decodes the usage details, filling the members BaseUsageDetails requires.
 */
package work.space.superapp.data.remote.dto.subscription.response.bridavex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import shared.BaseUsageDetails
import work.space.superapp.data.remote.dto.dashboard.response.usage.common.CumulativeUsageResponse

/**
 * The JSON key "listing" maps to dialerListing; changing that SerialName, not the property name,
 * breaks decoding.
 */
@Serializable
data class UsageDetailsResponse(
    @SerialName("listing")
    override val dialerListing: List<CumulativeUsageResponse?>?,
    @SerialName("remainingUsageLabel")
    override val remainingUsageLabel: String?,
) : BaseUsageDetails()
