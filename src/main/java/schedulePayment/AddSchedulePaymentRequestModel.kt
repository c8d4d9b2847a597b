/*
 * Carries the fields of a new scheduled payment and turns them into an AddSchedulePaymentRequest
 * when toRequest is called. Code outside the class can only build it through the secondary
 * constructor. That constructor passes its thirty-one arguments to the private primary constructor
 * and inserts fixed values for walletOtp and termsCond. toRequest then copies properties one by
 * one by named argument, so the order of the constructor parameters does not affect the request.
 * No value is checked or converted on the way, and every field stays a nullable String.
 */
package schedulePayment

import base.HeadersBuilder
import schedulepayment.AddSchedulePaymentRequest

/**
 * Because this constructor is private, only code inside the class can set walletOtp and termsCond.
 * The secondary constructor passes "" as walletOtp, in the twentieth position, and "1" as
 * termsCond, in the last. Both are primary-constructor properties, so they count in the generated
 * equals, hashCode and toString like the other fields. Arguments are passed on by position, so
 * adding or reordering a parameter here must be matched in the this(...) call. Otherwise values
 * shift into the wrong fields, and the compiler does not catch it because all of them are String?.
 */
data class AddSchedulePaymentRequestModel private constructor( val savedCardId: String?,
                                           val schedulerName: String?,
                                           val schedulerType: String?,
                                           val nextExecutionDelay: String?,
                                           val scheduleExpiryDate: String?,
                                           val schedulerAmount: String?,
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
                                           val expiryDate: String?,
                                           val frequency: String?,
                                           val termsCond: String?): HeadersBuilder(3) {

    // The wallet OTP is always empty and the terms are always accepted
    constructor( savedCardId: String?,
                 schedulerName: String?,
                 schedulerType: String?,
                 nextExecutionDelay: String?,
                 scheduleExpiryDate: String?,
                 schedulerAmount: String?,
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
                 expiryDate: String?,
                 frequency: String?) : this(savedCardId, schedulerName, schedulerType, nextExecutionDelay,
        scheduleExpiryDate, schedulerAmount, productNo, walletType, ecareNameEn, ecareNameUr, payCellNo,
        operationType, subtype, vasId, rechargeType, product, amount, totalAmount, walletMsisdn, "",
        ptclPaymentType, ptclNo, ptclAccountId, ptclInvoice, token, schedularAmount, msisdn, scheduleName,
        savedWalletId, executionDate, expiryDate, frequency, "1")

    // Builds the request by name rather than by position, so its argument order differs from the
    // constructor's without effect. Two similar amounts travel separately: schedulerAmount fills
    // the request's scheduleAmount, while schedularAmount fills schedularAmount. Swapping them
    // would still compile because both are String?.
    override fun toRequest(): Any {
        // walletOtp and termsCond reach the request here with the values fixed by the secondary
        // constructor. A model built outside the class therefore sends an empty walletOtp and a
        // termsCond of "1", whatever the other arguments are.
        return AddSchedulePaymentRequest(
            ecareNameEn = ecareNameEn,
            totalAmount = totalAmount,
            ecareNameUr = ecareNameUr,
            subtype = subtype,
            payCellNo = payCellNo,
            schedulerType=schedulerType,
            operationType = operationType,
            productNo = productNo,
            walletType = walletType,
            amount = amount,
            vasId = vasId,
            rechargeType = rechargeType,
            product = product,
            walletMsisdn = walletMsisdn,
            walletOtp = walletOtp,
            ptclPaymentType = ptclPaymentType,
            ptclNo = ptclNo,
            ptclAccountId = ptclAccountId,
            ptclInvoice = ptclInvoice,
            token=token,
            schedularAmount=schedularAmount,
            msisdn = msisdn,
            scheduleName = scheduleName,
            savedWalletId = savedWalletId,
            executionDate = executionDate,
            expiryDate = expiryDate,
            frequency = frequency,
            termsCond=termsCond,
            scheduleAmount = schedulerAmount,
            nextExecutionDelay = nextExecutionDelay,
            savedCardId = savedCardId,
            scheduleExpiryDate = scheduleExpiryDate
        )
    }

}
