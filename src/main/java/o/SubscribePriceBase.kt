package o

import receipt.BaseReceiptResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of MyobSubscribePriceResponse: the fields it overrides. */
abstract class SubscribePriceBase : BaseEntity() {
    abstract val balance: String?
    abstract val receipt: BaseReceiptResponse?
}
