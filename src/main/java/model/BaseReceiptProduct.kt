package model

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of ReceiptProductResponseListResponse: the fields it overrides. */
abstract class BaseReceiptProduct : BaseEntity() {
    abstract val name: String?
    abstract val price: String?
    abstract val order: String?
}
