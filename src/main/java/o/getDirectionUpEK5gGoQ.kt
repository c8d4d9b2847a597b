package o

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of BridavexRechargeResponse: the fields it overrides. */
abstract class getDirectionUpEK5gGoQ : BaseEntity() {
    abstract val transactionId: String?
    abstract val newBalance: String?
    abstract val faceValue: String?
    abstract val paymentMode: String?
    abstract val date: String?
    abstract val time: String?
    abstract val amount: String?
}
