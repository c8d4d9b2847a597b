package model

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of BillResponse: the fields it overrides. */
abstract class BaseBillResponse : BaseEntity() {
    abstract val smsTotalAmountLabel: String?
    abstract val callTotalAmountLabel: String?
    abstract val offersTotalAmountLabel: String?
    abstract val dataTotalAmount: String?
    abstract val offersTotalAmount: String?
    abstract val dataTotalAmountLabel: String?
    abstract val balanceUsedLabel: String?
    abstract val balanceUsedTax: String?
    abstract val smsTotalAmount: String?
    abstract val callTotalAmount: String?
    abstract val balanceUsed: String?
    abstract val label: String?
}
