/*
 * After 2.5 seconds clears isSendingOtp; if cancelled during the delay, the flag stays set.
 */
package app.recharge2

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun resetLoadingFlag(viewModel: RechargeViewModel) {
  delay(2500L)
  viewModel.isSendingOtp.update { false }
}
