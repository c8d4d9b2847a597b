package base

import app.schedulepayment2.SchedulePaymentsListItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of SchedulePaymentsListResponse: the fields it overrides. */
abstract class SchedulePaymentsListResponseBase : BaseEntity() {
    abstract val schedulers: List<SchedulePaymentsListItemResponse?>?
}
