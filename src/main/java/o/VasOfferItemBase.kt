package o

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of VasOffersListItemResponse: the fields it overrides. */
abstract class VasOfferItemBase : BaseEntity() {
    abstract val name: String?
    abstract val description: String?
    abstract val unsubscribable: String?
    abstract val subscribable: String?
    abstract val id: String?
}
