package rechargeparts

import android.content.Context
import app.recharge2.RechargeViewModel

/** The linked wallets' "add" entry: the payment controller's add-digital-wallet screen (it clears the recharge form first). */
class LinkedWalletClick(val viewModel: RechargeViewModel, val context: Context, val index: Int) : () -> Unit {
    override fun invoke() {
        viewModel.networkClient.value.openAddDigitalWallet()
    }
}
