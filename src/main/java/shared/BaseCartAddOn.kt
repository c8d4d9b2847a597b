package shared

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of CartAddOnResponse: the fields it overrides. */
abstract class BaseCartAddOn : BaseEntity() {
    abstract val addonId: String?
    abstract val addonName: String?
    abstract val addonPrice: String?
    abstract val ecareNameEn: String?
    abstract val ecareNameUr: String?
}
