package model

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of TransactionFilterOverviewResponse: the fields it overrides. */
abstract class TransactionFilterInfo : BaseEntity() {
    abstract val type: String?
    abstract val value: String?
}
