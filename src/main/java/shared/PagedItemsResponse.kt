package shared

import work.space.superapp.data.remote.dto.shop.bridavex_connection.BuySimItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of BuySimResponse: the fields it overrides. */
abstract class PagedItemsResponse : BaseEntity() {
    abstract val items: List<BuySimItemResponse>?
    abstract val numberOfPages: String?
}
