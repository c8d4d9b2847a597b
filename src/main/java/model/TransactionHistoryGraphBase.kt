package model

import work.space.superapp.data.remote.dto.payment.response.GraphItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of TransactionHistoryGraphResponse: the fields it overrides. */
abstract class TransactionHistoryGraphBase : BaseEntity() {
    abstract val start_amount: String?
    abstract val startMonth: String?
    abstract val endAmount: String?
    abstract val endMonth: String?
    abstract val graphData: List<GraphItemResponse>?
}
