/*
 * Wraps a nullable msisdn and passes it by position as the only argument of
 * PaymentScheduleListRequest.
 */
package schedulePayment

import base.HeadersBuilder
import schedulepayment.PaymentScheduleListRequest

data class PaymentScheduleListRequestModel(val msisdn: String?): HeadersBuilder(3) {
    override fun toRequest(): Any {
        return PaymentScheduleListRequest(msisdn)
    }

}
