package app.payment2

import app.payment3.paymentType
import app.schedulepayment2.SchedulePaymentsListItemResponse

// The edited schedule's fields under the names the edit screen (SchedulePaymentScreens.kt) reads them by; declared in
// no file, each is the list item's own field.
val SchedulePaymentsListItemResponse.schedule_name: String? get() = scheduleName
val SchedulePaymentsListItemResponse.card_number: String? get() = mask
val SchedulePaymentsListItemResponse.start_date: String? get() = executionDate
val SchedulePaymentsListItemResponse.end_date: String? get() = expiryDate
val SchedulePaymentsListItemResponse.payment_type: String? get() = paymentType
