package model

/** The balance (prepaid) or bill (postpaid) of an account, with the date it is valid till or due and that date's label. */
abstract class BalanceDetailsEntity {
    abstract val balance: String
    abstract val expiry: String
    abstract val expiryLabel: String
}
