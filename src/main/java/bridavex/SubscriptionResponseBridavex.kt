package bridavex

import base.BaseResponse
import kotlinx.serialization.Serializable

/**
 * Subscription overview: usage details, subscribed packages and the VAS offers listing.
 */
@Serializable
data class SubscriptionResponseBridavex(
    val usageDetails: UsageDetailsResponse?,
    val subscribedPackages: SubscribedPackagesResponse?,
    val vasListing: List<VasOffersListItemResponse>?
) : BaseResponse()
