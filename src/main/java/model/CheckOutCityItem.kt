package model

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of BridavexCheckOutCityListItemResponse: the fields it overrides. */
abstract class CheckOutCityItem : BaseEntity() {
    abstract val city: String?
    abstract val cityAbbreviation: String?
    abstract val isSelfPickup: String?
    abstract val isDeliverable: String?
    abstract val deliveryCharges: String?
    abstract val areas: List<String>?
}
