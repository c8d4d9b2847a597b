package shared

/** A saved payment wallet (the savedWallets list item) under the name this package's callers import. */
typealias SavedWallet = app.recharge.SavedCardItemListResponse
