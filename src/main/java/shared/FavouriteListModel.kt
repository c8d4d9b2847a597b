package shared

import work.space.superapp.data.remote.dto.managefavourite.getfavouritelist.ManageFavouriteListItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of ManageFavouriteListResponse: the fields it overrides. */
abstract class FavouriteListModel : BaseEntity() {
    abstract val favoriteAccounts: List<ManageFavouriteListItemResponse>?
    abstract val parentMsisdn: String?
    abstract val parentId: String?
}
