package model

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of IddStatusResponse: the fields it overrides. */
abstract class IddStatusModel : BaseEntity() {
    abstract val status: String?
}
