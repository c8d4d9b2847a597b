/*
 * Carries one payment's inputs as a single immutable value, from amounts and phone numbers to
 * order details and the card's token, mask and type.
 */
package app.checkout.model

/**
 * All 29 fields are non-null Strings with no defaults, so every one must be passed when
 * constructing.
 */
data class PaymentGateWayData(
    val requestType:String,
    val amount:String,
    val cellNo:String,
    val payCellNo:String,
    val operationType:String,
    val subtype:String,
    val rechargeType:String,
    val product:String,
    val paymentMode:String,
    val channel:String,
    val enteredAmount:String,
    val recurrencePayment:String,
    val orderName:String,
    val deviceId:String,
    val orderInfo:String,
    val enteredPhoneNumber:String,
    val productType:String,
    val type:String,
    val billType:String,
    val serviceType:String,
    val totalBill:String,
    val name:String,
    val orderInfo2:String,
    val orderInfo3:String,
    val paymentMethod:String,
    val token:String,
    val cardMask:String,
    val cardType:String,
    val cip:String,
)
