package o

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of SignalsDataTroubleShootResponse: the fields it overrides. */
abstract class forceNextSnapshot : BaseEntity() {
    abstract var key: String?
    abstract var label: String?
}
