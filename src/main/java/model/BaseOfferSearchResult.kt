package model

import work.space.superapp.data.remote.dto.ixsavex.response.OfferInnerResponseItem
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of OfferSearchResultResponse: the fields it overrides. */
abstract class BaseOfferSearchResult : BaseEntity() {
    abstract val offerAttributes: OfferInnerResponseItem?
}
