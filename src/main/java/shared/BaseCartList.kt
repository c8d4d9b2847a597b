package shared

import work.space.superapp.data.remote.dto.shop.CartProductResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of CartListResponse: the fields it overrides. */
abstract class BaseCartList : BaseEntity() {
    abstract val list: List<CartProductResponse>?
}
