package request

/**
 * The card-payment request of the bill-payment other flow (WalletActionLambda tag 8), built by ProfileRequestLambda
 * from the view model's fields and the account profile. Positional: ProfileRequestLambda passes its values in this
 * order.
 */
data class ProfileRequest(
    val channelCode: String,
    val defaultPin: String,
    val defaultPageNumber: String,
    val selectedTabLabel: String,
    val deviceId: String,
    val defaultPhoneNumber: String,
    val customerType: String,
    val accountType: String,
    val defaultPassword: String,
    val friendBillLabel: String,
    val pendingNote: String,
    val providerName: String,
    val name: String,
    val planName: String,
    val dueDateText: String,
    val lastPaymentDate: String,
    val accountNumber: String,
    val ownerName: String,
    val billingCycle: String,
    val planType: String,
    val lastErrorCode: String,
    val lastErrorMessage: String,
    val offerId: String?,
    val cData: String?,
)
