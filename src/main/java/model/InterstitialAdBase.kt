package model

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of InterstitialAdResponse: the fields it overrides. */
abstract class InterstitialAdBase : BaseEntity() {
    abstract val isEnabled: String?
    abstract val id: String?
}
