package o

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of FilterResponse: the fields it overrides. */
abstract class getNext : BaseEntity() {
    abstract val identifier: String
    abstract val key: String
    abstract val value: String
}
