package app.payment3

import app.biometric3.ApiHelper
import app.payment.schedule.AddSchedulePaymentAction
import app.remote2.Environment2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import schedulePayment.AddSchedulePaymentRequestModel

/**
 * The schedule's add request as a flow (BillPaymentSubmitLambda collects it), declared in no file: one signed POST to
 * scheduler/add by the built AddSchedulePaymentAction, whose one result the flow emits.
 */
fun addPaymentSchedule(apiHelper: ApiHelper, model: AddSchedulePaymentRequestModel): Flow<Any?> =
    flow { AddSchedulePaymentAction(apiHelper, model, Environment2()).run(this) }
