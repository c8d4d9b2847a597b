/*
 * Sets the view model's default provider, starts a PageLoadFlow for the context through
 * CoroutineLauncher, then hides the sheet and clears the loading flag.
 */
package app.payment.ui4

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.launcher.CoroutineLauncher
import app.recharge2.PageLoadFlow
import app.recharge2.RechargeViewModel

@OptIn(ExperimentalMaterial3Api::class)
suspend fun SetProviderCoroutine(
    viewModel: RechargeViewModel,
    context: Context,
    delayDuration: SheetState,
    loadingState: MutableState<Boolean>
) {
    viewModel.defaultProvider = "jazzcash"
    val pageLoaderJob = app.recharge2.PageLoadFlow(context = context)
    CoroutineLauncher.launch(null, pageLoaderJob)
    // hide suspends until the sheet is hidden, so the flag drops only after that.
    delayDuration.hide()
    loadingState.value = false
}
