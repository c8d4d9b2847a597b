package model

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of CountryListingItemResponse: the fields it overrides. */
abstract class CountryListing : BaseEntity() {
    abstract val key: String?
    abstract val labelEn: String?
    abstract val labelUr: String?
    abstract val icon: String?
}
