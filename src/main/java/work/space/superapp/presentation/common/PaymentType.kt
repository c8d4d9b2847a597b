/*
 * Maps payment methods to their identifier strings, which mix camel case, lower case and capitals,
 * so any comparison must match the case exactly.
 */
package work.space.superapp.presentation.common

object PaymentType {
    const val CREDIT_CARD = "CreditCard"
    const val DIGITAL_WALLET = "DigitalWallet"
    const val BANK_ACCOUNT = "BankAccount"
    const val CASH_ON_DELIVERY = "cashOnDelivery"
    const val PAY_DURING_PICKUP = "PayDuringPickup"
    const val SCRATCH_CARD = "ScratchCard"
    /**
     * The value is "addToBill", even though the constant is named ALL_TO_BILL.
     */
    const val ALL_TO_BILL = "addToBill"
    const val EASY_PAISA = "easypaisa"
    /**
     * Same strings as LoginArguments.JAZZCASH_CASE and IXRORIX_CASE.
     */
    const val JAZZ_CASH = "jazzcash"
    const val IXRORIX = "ixrorix"
    const val WALLET = "wallet"
    const val USE_BALANCE = "UseBalance"
}
