/*
 * Carries the scheduler, wallet and wallet number for a deletion and maps them by name into a
 * DeleteSchedulePaymentRequest. All three may be null and are passed on unchanged.
 */
package schedulePayment

import base.HeadersBuilder
import schedulepayment.DeleteSchedulePaymentRequest

data class DeleteSchedulePaymentRequestModel( val schedulerId: String?, val walletId: String?,
                                      val walletMsisdn: String?): HeadersBuilder(3) {
    override fun toRequest(): Any {
        return DeleteSchedulePaymentRequest(
            walletId = walletId,
            schedulerId = schedulerId,
            walletMsisdn = walletMsisdn
        )
    }

}
