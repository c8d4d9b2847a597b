package walletsetup

/**
 * The view model of SheetScreenContent's wallet-already-added sheet (screen 3), declared nowhere: PaymentScreen, its
 * only caller, hands it the screen's RechargeViewModel, so the name is that class.
 */
typealias WalletViewModel = app.recharge2.RechargeViewModel
