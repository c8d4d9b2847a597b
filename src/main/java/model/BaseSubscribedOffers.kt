package model

import work.space.superapp.data.remote.dto.subscription.response.bridavex.SubscribedPackagesItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of SubscribedOffersResponse: the fields it overrides. */
abstract class BaseSubscribedOffers : BaseEntity() {
    abstract val subscribedOffersLabel: String?
    abstract val subscribedPackagesItem: List<SubscribedPackagesItemResponse?>?
}
