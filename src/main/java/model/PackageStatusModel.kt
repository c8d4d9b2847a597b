package model

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of PackageStatusResponse: the fields it overrides. */
abstract class PackageStatusModel : BaseEntity() {
    abstract val status: String?
}
