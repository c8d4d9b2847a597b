/*
 * Holds the 32 nullable string values of a schedule-payment request, and the companion hands out
 * AddSchedulePaymentRequestSerializer for it. The secondary constructor is the one that
 * serializer's deserialize calls, passing a bit mask of the keys it saw, and it builds the
 * instance through the primary constructor.
 */
package schedulepayment

import kotlinx.serialization.KSerializer
import wo.b1_2

/**
 * Every property is a nullable String, so a key that is present with a null value is accepted.
 * Only a key missing from the input is treated as an error, and only on the decoding path.
 */
data class AddSchedulePaymentRequest(
    val savedCardId: String?,
    val schedulerType: String?,
    val nextExecutionDelay: String?,
    val scheduleExpiryDate: String?,
    val scheduleAmount: String?,
    val productNo: String?,
    val walletType: String?,
    val ecareNameEn: String?,
    val ecareNameUr: String?,
    val payCellNo: String?,
    val operationType: String?,
    val subtype: String?,
    val vasId: String?,
    val rechargeType: String?,
    val product: String?,
    val amount: String?,
    val totalAmount: String?,
    val walletMsisdn: String?,
    val walletOtp: String?,
    val ptclPaymentType: String?,
    val ptclNo: String?,
    val ptclAccountId: String?,
    val ptclInvoice: String?,
    val token: String?,
    val schedularAmount: String?,
    val msisdn: String?,
    val scheduleName: String?,
    val savedWalletId: String?,
    val executionDate: String?,
    val frequency: String?,
    val expiryDate: String?,
    val termsCond: String?
) {
    /**
     * seen0 carries one bit per property in declaration order, bit 0 for savedCardId up to bit 31
     * for termsCond. The values are assigned through the primary constructor first, and the mask
     * is checked afterwards.
     */
    constructor(
        seen0: Int,
        savedCardId: String?,
        schedulerType: String?,
        nextExecutionDelay: String?,
        scheduleExpiryDate: String?,
        scheduleAmount: String?,
        productNo: String?,
        walletType: String?,
        ecareNameEn: String?,
        ecareNameUr: String?,
        payCellNo: String?,
        operationType: String?,
        subtype: String?,
        vasId: String?,
        rechargeType: String?,
        product: String?,
        amount: String?,
        totalAmount: String?,
        walletMsisdn: String?,
        walletOtp: String?,
        ptclPaymentType: String?,
        ptclNo: String?,
        ptclAccountId: String?,
        ptclInvoice: String?,
        token: String?,
        schedularAmount: String?,
        msisdn: String?,
        scheduleName: String?,
        savedWalletId: String?,
        executionDate: String?,
        frequency: String?,
        expiryDate: String?,
        termsCond: String?
    ) : this(
        savedCardId, schedulerType, nextExecutionDelay, scheduleExpiryDate, scheduleAmount, productNo, walletType,
        ecareNameEn, ecareNameUr, payCellNo, operationType, subtype, vasId, rechargeType, product, amount,
        totalAmount, walletMsisdn, walletOtp, ptclPaymentType, ptclNo, ptclAccountId, ptclInvoice, token,
        schedularAmount, msisdn, scheduleName, savedWalletId, executionDate, frequency, expiryDate, termsCond
    ) {
        // All 32 fields are required; any bit missing from the seen mask is reported
        if (-1 != seen0) {
            // A fully set mask equals -1. For example, when only termsCond is absent the mask is
            // 2147483647, so this call runs with the seen mask, the expected mask -1 and the
            // serializer's descriptor.
            b1_2.g(intArrayOf(seen0, 0), intArrayOf(-1, 0), AddSchedulePaymentRequestSerializer.descriptor)
        }
    }

    companion object {
        /**
         * Returns the same singleton object on every call.
         */
        fun serializer(): KSerializer<AddSchedulePaymentRequest> = AddSchedulePaymentRequestSerializer
    }
}
