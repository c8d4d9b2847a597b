package walletactions

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.recharge2.RechargeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The continue button of SheetScreenContent's "number is already added" sheet, declared nowhere, written from its
 * call. RechargeViewModel.continuePayment opens that sheet instead of paying when the wallet number is already
 * saved; continuing hides the sheet, clears its flag and starts the payment continuePayment held back.
 */
@OptIn(ExperimentalMaterial3Api::class)
class AddWalletAction(
    val scope: CoroutineScope?, val viewModel: RechargeViewModel?, val context: Context?, val sheetState: SheetState?,
    val state: MutableState<Any?>?, val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope?.launch { sheetState?.hide() }?.invokeOnCompletion { state?.value = false }
        viewModel?.startPayment("", false, false)
    }
}
