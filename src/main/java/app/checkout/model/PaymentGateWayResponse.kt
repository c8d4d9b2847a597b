/*
 * Bundles a payment's date, time, mode, card brand and transaction id with a sheet-open flag.
 */
package app.checkout.model

data class PaymentGateWayResponse(
    val currentDateFlow: String,
    val currentTimeFlow: String,
    val paymentModeFlow: String,
    val selectedCardBrandName: String,
    val transactionIDFlow: String,
    val isOpenSheet: Boolean,
)
