package common

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of TransactionHistoryItemResponse: the fields it overrides. */
abstract class TransactionHistoryInterface<T> : BaseEntity() {
    abstract val transactionType: String?
    abstract val refNo: String?
    abstract val msisdn: String?
    abstract val cardType: String?
    abstract val cardNo: String?
    abstract val amount: String?
    abstract val date: String?
    abstract val packageName: String?
    abstract val balanceType: String?
    abstract val category: String?
    abstract val transactionMode: String?
    abstract val offerId: String?
    abstract val time: String?
    abstract val attributesList: List<T?>?
    abstract val sortId: String?
    abstract val dmoMainOfferPrice: String?
    abstract val productType: String?
    abstract val txnStatus: String?
    abstract val txnStatusLabel: String?
}
