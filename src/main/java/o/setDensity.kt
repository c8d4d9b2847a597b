package o

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of CityItemEntityResponse: the fields it overrides. */
abstract class setDensity : BaseEntity() {
    abstract val areaName: String?
    abstract val selectedValue: String?
}
