package model

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of BarringResponse: the fields it overrides. */
abstract class BarringStatusModel : BaseEntity() {
    abstract val status: String?
}
