package o

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of PtclConnecitonCheckoutResponse: the fields it overrides. */
abstract class LinksComposables : BaseEntity() {
    abstract val orderId: String?
    abstract val category: String?
    abstract val packageName: String?
    abstract val paymentMode: String?
    abstract val orderStatus: String?
}
