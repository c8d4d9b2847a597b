package model

import work.space.superapp.domain.models.base.BaseEntity

/** Domain side of DigitalWalletResponse: the fields it overrides. */
abstract class TransactionReceipt : BaseEntity() {
    abstract val transactionId: String?
    abstract val date: String?
    abstract val time: String?
    abstract val amount: String?
    abstract val productName: String?
    abstract val totalAmount: String?
    abstract val status: String?
    abstract val paymentMode: String?
    abstract val paymentWallet: String?
}
