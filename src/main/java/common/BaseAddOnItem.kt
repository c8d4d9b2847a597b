package common

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of TrackOrderAddOnItemResponse: the fields it overrides. */
abstract class BaseAddOnItem : BaseEntity() {
    abstract val addonPrice: String?
    abstract val addonName: String?
    abstract val addonId: String?
}
