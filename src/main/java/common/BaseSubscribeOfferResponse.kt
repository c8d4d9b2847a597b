package common

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of IxveZoSubscribeOfferResponse: the fields it overrides. */
abstract class BaseSubscribeOfferResponse : BaseEntity() {
    abstract val status: String?
    abstract val transactionId: String?
    abstract val date: String?
    abstract val time: String?
    abstract val productName: String?
    abstract val productPrice: String?
    abstract val totalAmount: String?
}
