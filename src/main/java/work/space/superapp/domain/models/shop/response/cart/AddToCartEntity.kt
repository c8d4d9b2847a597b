package work.space.superapp.domain.models.shop.response.cart

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of AddToCartResponse: the fields it overrides. */
abstract class AddToCartEntity : BaseEntity() {
    abstract val cartId: String?
}
