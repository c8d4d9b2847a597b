package transaction

/** The outcome of a payment transaction, kept by the bill-payment view model. */
class TransactionResult
