package base

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of InputDataTroubleShootResponse: the fields it overrides. */
abstract class InputDataItem : BaseEntity() {
    abstract var key: String?
    abstract var label: String?
    abstract val value: String?
}
