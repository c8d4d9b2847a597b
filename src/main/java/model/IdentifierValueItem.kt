package model

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of MonthsResponse: the fields it overrides. */
abstract class IdentifierValueItem : BaseEntity() {
    abstract val identifier: String?
    abstract val value: String?
}
