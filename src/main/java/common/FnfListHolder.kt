package common

import work.space.superapp.data.remote.dto.managefavourite.getfavouritelist.ManageFavouriteListItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of FNFListingResponse: the fields it overrides. */
abstract class FnfListHolder : BaseEntity() {
    abstract val fnfList: List<ManageFavouriteListItemResponse>?
}
