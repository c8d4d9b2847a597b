package walletremoval

import app.recharge2.RechargeViewModel
import app.recharge2.RemoveItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import wallets.SavedWallet

/**
 * The remove button of SheetScreenContent's remove-wallet sheet, declared nowhere, written from its call: removes the
 * wallet through the first commit's RemoveItem (account().removeItem: the de-link request, then the listing again), then
 * dismisses the sheet.
 */
class RemoveWalletAction(val viewModel: RechargeViewModel?, val wallet: SavedWallet?, val scope: CoroutineScope?) :
    () -> Unit {
    override fun invoke() {
        val token = wallet?.token
        if (viewModel != null && token != null) scope?.launch { RemoveItem(viewModel, token).remove() }
        viewModel?.analytics?.onEvent(false, "", "")
    }
}
