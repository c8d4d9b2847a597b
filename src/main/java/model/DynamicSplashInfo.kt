package model

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of DynamicSplashResponse: the fields it overrides. */
abstract class DynamicSplashInfo : BaseEntity() {
    abstract val videoLink: String?
    abstract val imageUrl: List<String>?
    abstract val duration: String?
    abstract val showSplash: String?
    abstract val showBanner: String?
    abstract val showVideo: String?
}
