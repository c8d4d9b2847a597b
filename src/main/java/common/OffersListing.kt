package common

import work.space.superapp.data.remote.dto.ixsavex.response.OfferInnerResponseItem

/** Domain side of RechargeOffersListResponse: the fields it overrides. */
interface OffersListing {
    val offers: List<OfferInnerResponseItem?>?
    val band: String?
}
