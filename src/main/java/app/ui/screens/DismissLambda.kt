package app.ui.screens

import app.recharge2.RechargeViewModel
import kotlinx.coroutines.CoroutineScope
import z0.Repository

class DismissLambda(
  private val clearJob: Repository,
  private val uploadState: RechargeViewModel,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Hides the sheet, reports false to the optional callback, then cancels the OTP countdown.
    clearJob.hide()
    uploadState.onResult?.invoke(false)
    uploadState.fetchJob?.cancel()
  }
}
