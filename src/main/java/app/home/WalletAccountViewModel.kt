package app.home

/** The payment view model under the name its wallet-account sheets and city dropdown use. */
typealias WalletAccountViewModel = PaymentViewModel
