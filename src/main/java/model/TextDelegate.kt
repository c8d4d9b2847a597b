package model

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of RewardsFiltersResponse: the fields it overrides. */
abstract class TextDelegate : BaseEntity() {
    abstract val identifier: String?
    abstract val value: String?
}
