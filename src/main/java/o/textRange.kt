package o

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of LeadGenrationResponse: the fields it overrides. */
abstract class textRange : BaseEntity() {
    abstract val orderId: String?
    abstract val srNumber: String?
}
