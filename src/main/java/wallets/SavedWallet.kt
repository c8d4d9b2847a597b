package wallets

/**
 * The wallet SheetScreenContent's remove-wallet sheet shows, declared nowhere, written from its reads (title,
 * walletType) and RemoveWalletAction's (token, the id RechargeViewModel.removeItem drops).
 */
data class SavedWallet(val title: String?, val walletType: String?, val token: String?)
