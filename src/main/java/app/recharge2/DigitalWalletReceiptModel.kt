/*
 * Mutable, nullable receipt fields; each defaults to an empty string except number, which starts
 * as "skip".
 */
package app.recharge2

data class DigitalWalletReceiptModel(
    var transactionID: String? = "",
    var number: String? = "skip",
    var paymentMode: String? = "",
    var date: String? = "",
    var time: String? = "",
    var amount: String? = "",
    var productName: String? = "",
    var paymentWallet: String? = ""
)
