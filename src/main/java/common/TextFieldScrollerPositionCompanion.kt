package common

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of BillDetailResponse: the fields it overrides. */
abstract class TextFieldScrollerPositionCompanion : BaseEntity() {
    abstract val totalAmount: String?
    abstract val dueDate: String?
    abstract val minimumAmount: String?
    abstract val maximumAmount: String?
    abstract val network: String?
    abstract val subscriberType: String?
    abstract val accountId: String?
    abstract val invoiceNumber: String?
}
