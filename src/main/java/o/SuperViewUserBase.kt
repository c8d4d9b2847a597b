package o

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of SuperViewUserResponse: the fields it overrides. */
abstract class SuperViewUserBase : BaseEntity() {
    abstract val amount: String?
    abstract val amountLbl: String?
    abstract val dueDate: String?
    abstract val dueDateLbl: String?
    abstract val message: String?
    abstract val msisdn: String?
    abstract val network: String?
    abstract val subscriberType: String?
    abstract val billPaidLbl: String?
}
