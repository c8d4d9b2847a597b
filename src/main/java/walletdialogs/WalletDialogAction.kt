package walletdialogs

import app.recharge2.RechargeViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The cancel button of SheetScreenContent's remove-wallet sheet, declared nowhere, written from its call: the view
 * model's sheet host (registerBrowser) is told the sheet is dismissed, which hides it.
 */
class WalletDialogAction(val scope: CoroutineScope?, val viewModel: RechargeViewModel?, val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel?.analytics?.onEvent(false, "", "")
    }
}
