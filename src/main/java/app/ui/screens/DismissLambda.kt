package app.ui.screens

import app.recharge2.RechargeViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState

class DismissLambda(
  private val clearJob: SheetState,
  private val uploadState: RechargeViewModel,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Hides the sheet, reports false to the optional callback, then cancels the OTP countdown.
    clearJob.hide()
    uploadState.onResult?.invoke(false)
    uploadState.fetchJob?.cancel()
  }
}
