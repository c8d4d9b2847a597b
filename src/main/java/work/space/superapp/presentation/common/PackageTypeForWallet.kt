/*
 * Holds the lowercase strings naming the wallet payment package types.
 */
package work.space.superapp.presentation.common

object PackageTypeForWallet {
    const val ONE_TIME_PAYMENT = "onetimepaymentwithoutotp"
    const val PinlessPayment = "pinlesspayment"
    const val Wallet_Saving = "walletsaving"
}
