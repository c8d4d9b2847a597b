package app.payment3

import app.schedulepayment2.SchedulePaymentsListItemResponse

// The scheduled payment's fields under the names the update (BuildReportLambda) reads them by; declared in no file,
// each is the list item's own field.

/** The schedule's type as the scheduler names it ("Recharge", "Postpaid Bill", "Bundle Subscription"); the app's own
 * names (recharge, bill, bundle) are the same types (the edit screen maps both spellings alike). */
val SchedulePaymentsListItemResponse.paymentType: String?
    get() = when (scheduleType?.lowercase()) {
        "recharge" -> "Recharge"
        "bill" -> "Postpaid Bill"
        "bundle" -> "Bundle Subscription"
        else -> scheduleType
    }
val SchedulePaymentsListItemResponse.scheduleId: String? get() = schedulerId
val SchedulePaymentsListItemResponse.referenceNumber: String? get() = product
val SchedulePaymentsListItemResponse.repeatInterval: String? get() = frequency
val SchedulePaymentsListItemResponse.accountField: String? get() = amount
val SchedulePaymentsListItemResponse.description: String? get() = productNo
