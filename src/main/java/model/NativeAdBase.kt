package model

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of NativeAdResponse: the fields it overrides. */
abstract class NativeAdBase : BaseEntity() {
    abstract val isEnabled: String?
    abstract val sortOrder: String?
    abstract val id: String?
    abstract val type: String?
}
