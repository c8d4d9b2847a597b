package base

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of GoogleResponse: the fields it overrides. */
abstract class LinkSource : BaseEntity() {
    abstract val link: String?
}
