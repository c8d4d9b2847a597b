package model

import work.space.superapp.data.remote.dto.ixsavex.response.IxsaVexItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of RecommendedOfferListingResponse: the fields it overrides. */
abstract class OfferListingSource : BaseEntity() {
    abstract val offersListings: List<IxsaVexItemResponse?>?
}
