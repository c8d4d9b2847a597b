/*
 * Wallet keys; IXRORIX shares its value with DashboardMenu.IXRORIX.
 */
package work.space.superapp.presentation.common

object DigitalWallet {
    const val EASYPAISA = "easypaisa"
    const val JAZZCASH = "jazzcash"
    const val IXRORIX = "ixrorix"
    const val WALLET_PAYMENT = "walletpayment"
}
