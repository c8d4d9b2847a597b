package model

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of BillDetailResponse: the fields it overrides. */
abstract class BillDetailModel : BaseEntity() {
    abstract val totalBillValue: String?
    abstract val additionalChargesValue: String?
    abstract val bundleLabel: String?
    abstract val vasValue: String?
    abstract val bundleValue: String?
    abstract val vasLabel: String?
    abstract val totalBillLabel: String?
    abstract val telephoneLabel: String?
    abstract val telephoneValue: String?
    abstract val additionalChargesLabel: String?
    abstract val tvValue: String?
    abstract val discountLabel: String?
    abstract val tvLabel: String?
    abstract val discountValue: String?
    abstract val billDetailLabel: String?
}
