package model

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of CoordinatesResponse: the fields it overrides. */
abstract class CoordinatesBase : BaseEntity() {
    abstract val longitude: String?
    abstract val latitude: String?
}
