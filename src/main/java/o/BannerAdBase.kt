package o

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of BannerAdResponse: the fields it overrides. */
abstract class BannerAdBase : BaseEntity() {
    abstract val isEnabled: String?
    abstract val id: String?
    abstract val position: String?
    abstract val height: String?
}
