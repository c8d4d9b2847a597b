package model

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of TimeResponse: the fields it overrides. */
abstract class StoreTiming : BaseEntity() {
    abstract var timing: String?
    abstract var day: String?
}
