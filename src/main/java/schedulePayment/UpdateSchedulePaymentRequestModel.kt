/*
 * Carries the changes to an existing schedule and turns them into an UpdateSchedulePaymentRequest
 * in toRequest.
 */
package schedulePayment

import base.HeadersBuilder
import schedulepayment.UpdateSchedulePaymentRequest

data class UpdateSchedulePaymentRequestModel(val schedulerId: String?, val status: String?,
                                             val expiryDate: String?, val msisdn: String?,
                                             val schedularAmount: String?,
                                             val walletMsisdn: String?, val walletType: String?,
                                             val scheduleName: String?,
                                             val executionDate: String?,
                                             val frequency: String?,
                                             val savedCardId: String?): HeadersBuilder(3) {

    /**
     * Copies all eleven properties by name without checks, so a null status or expiryDate reaches
     * the request as null. Every field is String?, so mixing up similar names such as expiryDate
     * and executionDate would still compile.
     */
    override fun toRequest(): Any {
        return UpdateSchedulePaymentRequest(
            executionDate = executionDate,
            status = status,
            walletType = walletType,
            expiryDate = expiryDate,
            frequency = frequency,
            schedulerId = schedulerId,
            savedCardId = savedCardId,
            msisdn = msisdn,
            walletMsisdn = walletMsisdn,
            schedularAmount = schedularAmount,
            scheduleName = scheduleName
        )
    }

}
