package common

import work.space.superapp.data.remote.dto.ixsavex.response.OfferInnerResponseItem
import work.space.superapp.data.remote.dto.ixsavex.response.OfferListingItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of OfferListingItemResponse: the fields it overrides. */
abstract class OfferListingItemBase : BaseEntity() {
    abstract val offers: List<OfferInnerResponseItem?>?
    abstract val offersListing: List<OfferListingItemResponse?>?
    abstract val sortOrder: String?
    abstract val upowerCategoryName: String?
    abstract val mainCardColor: String?
    abstract val categoryName: String?
    abstract val categoryId: String?
}
