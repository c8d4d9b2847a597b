package models

import app.schedulepayment2.SchedulePaymentsListItemResponse
import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of SchedulePaymentsListResponse (the scheduled payments list): the fields it overrides. */
abstract class ScheduleListResponse : BaseEntity() {
    abstract val schedulers: List<SchedulePaymentsListItemResponse?>?
}
