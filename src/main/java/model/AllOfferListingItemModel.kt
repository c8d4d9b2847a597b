package model

import work.space.superapp.data.remote.dto.ixsavex.response.CountryListingItemResponse
import work.space.superapp.data.remote.dto.ixsavex.response.OfferInnerResponseItem
import work.space.superapp.data.remote.dto.ixsavex.response.OfferListingItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of IxsaVexItemResponse: the fields it overrides. */
abstract class AllOfferListingItemModel : BaseEntity() {
    abstract val sortOrder: String?
    abstract val categoryName: String?
    abstract val categoryId: String?
    abstract val visible: String?
    abstract val offers: List<OfferInnerResponseItem?>?
    abstract val offersListing: List<OfferListingItemResponse?>?
    abstract val countryListing: List<CountryListingItemResponse?>?
}
