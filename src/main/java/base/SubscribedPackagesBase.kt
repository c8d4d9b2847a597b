package base

import work.space.superapp.data.remote.dto.subscription.response.bridavex.OtherIncentiveDetailsResponse
import work.space.superapp.data.remote.dto.subscription.response.bridavex.SubscribedOffersResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of SubscribedPackagesResponse: the fields it overrides. */
abstract class SubscribedPackagesBase : BaseEntity() {
    abstract val otherIncentiveDetails: OtherIncentiveDetailsResponse?
    abstract val subscribedOffers: SubscribedOffersResponse?
    abstract val subscribedDMODetails: SubscribedOffersResponse?
}
