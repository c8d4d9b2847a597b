package base

import work.space.superapp.data.remote.dto.dashboard.response.usage.ptcl.UsageTabsResponse
import work.space.superapp.data.remote.dto.ixsavex.response.OfferInnerResponseItem
import work.space.superapp.data.remote.dto.subscription.response.ptcl.PackageDetailsResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of SubscriptionResponsePtcl: the fields it overrides. */
abstract class SubscriptionResponse : BaseEntity() {
    abstract val usageDetails: List<UsageTabsResponse?>?
    abstract val packageDetails: PackageDetailsResponse?
    abstract val vasOffers: List<OfferInnerResponseItem?>?
    abstract val boltons: List<OfferInnerResponseItem?>?
}
