package o

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of LatLongResponse: the fields it overrides. */
abstract class getOffsetForPosition3MmeM6k : BaseEntity() {
    abstract val status: String?
    abstract val type: String?
}
