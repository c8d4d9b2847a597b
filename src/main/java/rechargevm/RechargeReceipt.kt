package rechargevm

/**
 * The recharge receipt the screen builds from the payment gateway's result (RechargeScreen) and shows in the receipt
 * dialog (RechargeReceipt); written from those callers: its fields in the order the screen passes them.
 */
data class RechargeReceipt(
    val transactionId: String? = "",
    val paymentMode: String? = "",
    val paymentMethod: String? = "",
    val date: String? = "",
    val time: String? = "",
    val amount: String? = "",
    val productName: String? = "",
    val payMode: String? = ""
)
