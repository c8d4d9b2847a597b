package model

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of BuySimItemResponse: the fields it overrides. */
abstract class BuySimItemModel : BaseEntity() {
    abstract val isDiscounted: Boolean?
    abstract val msisdn: String?
    abstract val actualPrice: String?
    abstract val discountedPrice: String?
    abstract val discountLblText: String?
    abstract val discountLblColour: String?
}
