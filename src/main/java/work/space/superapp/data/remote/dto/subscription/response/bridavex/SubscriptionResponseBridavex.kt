/*
 * Decodes a subscription response with kotlinx.serialization, mapping the usageDetails,
 * subscribedPackages and vasListing JSON keys onto the members BaseSubscriptionResponse requires.
 */
package work.space.superapp.data.remote.dto.subscription.response.bridavex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import shared.BaseSubscriptionResponse

/**
 * A JSON null in any field or list item decodes to null, so callers must null-check each level.
 */
@Serializable
data class SubscriptionResponseBridavex(
    @SerialName("usageDetails")
    override val usageDetails: UsageDetailsResponse?,
    @SerialName("subscribedPackages")
    override val subscribedPackages: SubscribedPackagesResponse?,
    @SerialName("vasListing")
    override val vasListing: List<VasOffersListItemResponse?>?,
) : BaseSubscriptionResponse()
