package shared

import work.space.superapp.data.remote.dto.subscription.response.bridavex.SubscribedPackagesResponse
import work.space.superapp.data.remote.dto.subscription.response.bridavex.UsageDetailsResponse
import work.space.superapp.data.remote.dto.subscription.response.bridavex.VasOffersListItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of SubscriptionResponseBridavex: the fields it overrides. */
abstract class BaseSubscriptionResponse : BaseEntity() {
    abstract val usageDetails: UsageDetailsResponse?
    abstract val subscribedPackages: SubscribedPackagesResponse?
    abstract val vasListing: List<VasOffersListItemResponse?>?
}
