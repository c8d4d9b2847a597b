/*
 * Immutable set of fields describing one payment request. The token, card, device, operation,
 * subtype and cip fields may be null.
 */
package app.billing.pricing

data class PaymentGatewayData(
    val requestType: String,
    val amount: String,
    val cellNo: String,
    val payCellNo: String,
    val operationType: String?,
    val subtype: String?,
    val rechargeType: String,
    val product: String,
    val paymentMode: String,
    val channel: String,
    val paymentMethod: String,
    val deviceId: String?,
    val type: String,
    val name: String,
    val token: String?,
    val cardMask: String?,
    val cardType: String?,
    val cip: String?
)
