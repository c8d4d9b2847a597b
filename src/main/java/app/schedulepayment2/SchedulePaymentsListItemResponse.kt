/*
 * Holds one scheduled payment entry made of 25 nullable strings, so each field may be null. Only
 * status is a var and can change after the entry is built. Because this is a data class, changing
 * status also changes equals and hashCode.
 */
package app.schedulepayment2

import kotlinx.serialization.Serializable

@Serializable
data class SchedulePaymentsListItemResponse(
    val scheduleName: String?,
    val scheduleType: String?,
    val savedCardId: String?,
    val nextExecutionDelay: String?,
    val expiryDate: String?,
    val amount: String?,
    val nextExecutionDate: String?,
    val schedulerId: String?,
    val executionDate: String?,
    val productNo: String?,
    val productType: String?,
    var status: String?,
    val mask: String?,
    val walletId: String?,
    val savedWalletId: String?,
    val scheduledOn: String?,
    val schedularId: String?,
    val scheduledFor: String?,
    val schedularExpiryDate: String?,
    val txnType: String?,
    val frequency: String?,
    val nextPaymentOn: String?,
    val walletMsisdn: String?,
    val product: String?,
    val offerName: String?,
) {
    companion object
}
