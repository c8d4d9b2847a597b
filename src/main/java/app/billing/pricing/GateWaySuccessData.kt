/*
 * Carries the text fields of a successful payment receipt, plus a flag for whether that receipt is
 * shown.
 */
package app.billing.pricing

data class GateWaySuccessData(
    val isShowSuccessReceipt: Boolean,
    val currentDateText: String,
    val transactionID: String,
    val mobileNumber: String,
    val paymentMode: String,
    val amountPaid: String,
    val newCreditLimit: String,
    val cardBrand: String,
    val timeText: String
)
