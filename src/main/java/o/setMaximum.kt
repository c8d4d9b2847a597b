package o

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of AmountListResponse: the fields it overrides. */
abstract class setMaximum : BaseEntity() {
    abstract val amountList: String?
}
