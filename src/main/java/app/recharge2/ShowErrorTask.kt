package app.recharge2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Hides the wallet-OTP error message again after it has been shown for a moment. */
class ShowErrorTask(private val viewModel: RechargeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1500)
        viewModel.isSendingOtp.value = false
    }
}
