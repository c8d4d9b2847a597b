package app.payment3

import app.account2.AccountRepository
import app.crypto.CryptoUtil
import app.holder3.withSession
import app.net.tls.Dispatchers
import app.schedulepayment2.AddSchedulePaymentsResponse
import kotlinx.coroutines.flow.Flow
import payment.PaymentCall
import schedulePayment.UpdateSchedulePaymentRequestModel
import schedulepayment.UpdateSchedulePaymentRequest

/**
 * The scheduler's update (BuildReportLambda; SchedulePaymentRepo.updateSchedulePayment, whose path no file holds, so
 * the setting "endpoint.updateSchedulePayment" gives it): the edited schedule's request, answered as add and delete are.
 */
fun AccountRepository.updateSchedulePayment(model: UpdateSchedulePaymentRequestModel): Flow<Any?> {
    withSession(model.requestHeadersModel)
    return PaymentCall(flowConfig.apiHelper, CryptoUtil.setting("endpoint.updateSchedulePayment"), model,
        UpdateSchedulePaymentRequest.serializer(), AddSchedulePaymentsResponse.serializer(), Dispatchers.current())()
}
