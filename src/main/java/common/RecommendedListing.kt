package common

import work.space.superapp.data.remote.dto.ixsavex.response.recharge.RechargeOffersListResponse

/** Domain side of RechargeOffersResponse: the fields it overrides. */
interface RecommendedListing {
    val recommendedListing: List<RechargeOffersListResponse?>?
}
