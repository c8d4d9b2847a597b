package shared

import work.space.superapp.data.remote.dto.dashboard.response.frequenttransition.FrequentTransitionItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of FrequentTransitionItemResponse: the fields it overrides. */
abstract class FrequentTransitionItem : BaseEntity() {
    abstract val amount: String?
    abstract val txnType: String?
    abstract val msisdn: String?
    abstract val orderId: String?
    abstract val category: String?
    abstract val transactionMode: String?
    abstract val offerId: String?
    abstract val attributesList: List<FrequentTransitionItemResponse?>?
}
