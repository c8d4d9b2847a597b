package model

import work.space.superapp.data.remote.dto.payment.response.TransactionHistoryItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of TransactionHistoryResponse: the fields it overrides. */
abstract class TransactionHistoryBase : BaseEntity() {
    abstract val transactionHistoryList: List<TransactionHistoryItemResponse?>?
}
