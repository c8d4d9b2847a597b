package base

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of AddSchedulePaymentsResponse: the fields it overrides. */
abstract class AddSchedulePaymentsResponseBase : BaseEntity() {
    abstract val status: String?
}
