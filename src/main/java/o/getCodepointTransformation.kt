package o

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of CityResponse: the fields it overrides. */
abstract class getCodepointTransformation : BaseEntity() {
    abstract val id: String?
    abstract val city: String?
}
