package app.schedule.forms

import androidx.compose.runtime.Composable
import app.payment3.ScheduleNewPaymentViewModel
import schedulepayment2.SchedulePaymentCaption

/**
 * The add screen's recharge form (renderSchedulePaymentScreen calls it; declared in no file): the first commit's
 * SchedulePaymentCaption, the third of the three forms (the bill's is SchedulePaymentTitle, the bundle's
 * SchedulePaymentSubtitle).
 */
@Composable
fun SchedulePaymentRecharge(schedulePaymentViewModel: ScheduleNewPaymentViewModel) =
    SchedulePaymentCaption.showCaptionBar(schedulePaymentViewModel)
