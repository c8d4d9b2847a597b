package receipt

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of SubscribePackagesOffersResponse: the receipt fields it overrides. */
abstract class BaseReceiptResponse : BaseEntity() {
    abstract val status: String?
    abstract val transactionId: String?
    abstract val time: String?
    abstract val date: String?
    abstract val receiptProductResponseList: List<Any?>?
    abstract val productName: String?
    abstract val productPrice: String?
    abstract val totalAmount: String?
}
