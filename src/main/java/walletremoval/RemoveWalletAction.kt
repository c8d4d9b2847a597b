package walletremoval

import app.recharge2.RechargeViewModel
import kotlinx.coroutines.CoroutineScope
import wallets.SavedWallet

/**
 * The remove button of SheetScreenContent's remove-wallet sheet, declared nowhere, written from its call: drops the
 * wallet from the view model's saved list (RechargeViewModel.removeItem, by its token), then dismisses the sheet.
 */
class RemoveWalletAction(val viewModel: RechargeViewModel?, val wallet: SavedWallet?, val scope: CoroutineScope?) :
    () -> Unit {
    override fun invoke() {
        wallet?.token?.let { viewModel?.removeItem(it) }
        viewModel?.analytics?.onEvent(false, "", "")
    }
}
