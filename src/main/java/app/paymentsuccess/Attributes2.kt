package app.paymentsuccess

import app.recharge2.RechargeViewModel
import androidx.compose.runtime.MutableState

/**
 * What WalletClickAction runs once the interstitial is dismissed: the same steps as its no-ad path, kind 0 for
 * recharge (isFormDirty cleared) and any other kind for the digital wallet (save-card disabled), then the root
 * graph opens and loadingState is set.
 */
class Attributes2(
    private val viewModelState: RechargeViewModel,
    private val loadingState: MutableState<Boolean>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            viewModelState.isFormDirty.value = false
        } else {
            viewModelState.setSaveCardEnabled(false)
        }
        viewModelState.openRootGraph()
        loadingState.value = true
    }
}
