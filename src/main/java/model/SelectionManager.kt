package model

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of ManageFavouriteListItemResponse: the fields it overrides. */
abstract class SelectionManager : BaseEntity() {
    abstract val subscriberType: String?
    abstract val name: String?
    abstract val msisdn: String?
    abstract val network: String?
    abstract var isPinned: String?
    abstract var avatar: String?
}
