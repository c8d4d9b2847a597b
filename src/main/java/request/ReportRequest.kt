package request

/**
 * The card-payment request of the bill-payment new flow (WalletActionLambda tag 7), built by ReportLambda from the
 * view model's fields. Positional: ReportLambda passes its values in this order.
 */
data class ReportRequest(
    val channelCode: String,
    val defaultPin: String,
    val defaultPhoneNumber: String,
    val defaultPassword: String,
    val defaultDueAmount: String,
    val defaultQuantity: String,
    val lastPaymentRef: String,
    val lastTransactionId: String,
    val offerId: String?,
    val lastReceiptUrl: String,
    val lastPaymentDate: String,
    val cardHolderName: String,
    val accountNumber: String,
    val ownerName: String,
    val billingCycle: String,
    val name: String,
    val cardBrand: String,
    val cardLast4: String,
    val planType: String,
    val lastErrorCode: String,
    val lastErrorMessage: String,
    val cardExpiry: String,
    val lastBillMonth: String,
    val placeholderValue: String,
    val token: String,
    val serviceType: String,
)
