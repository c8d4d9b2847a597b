package base

import work.space.superapp.data.remote.dto.ixsavex.response.CategorySortOrderResponseItem
import work.space.superapp.data.remote.dto.ixsavex.response.IxsaVexItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of GetOfferListingResponse: the fields it overrides. */
abstract class OfferListingFields : BaseEntity() {
    abstract val categorySortOrder: List<CategorySortOrderResponseItem?>?
    abstract val offersListings: List<IxsaVexItemResponse?>?
}
