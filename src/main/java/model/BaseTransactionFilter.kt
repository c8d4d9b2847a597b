package model

import work.space.superapp.data.remote.dto.payment.response.TransactionFilterOverviewResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of TransactionFilterResponse: the fields it overrides. */
abstract class BaseTransactionFilter : BaseEntity() {
    abstract val overview: List<TransactionFilterOverviewResponse?>?
    abstract val paymentMethod: List<String>?
    abstract val category: List<String>?
    abstract val scheduleCategory: List<String>?
}
