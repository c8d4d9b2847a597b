/*
 * Waits one second, then turns payment off on the given view model through
 * setPaymentEnabled(false).
 */
package app.recharge2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayOneSecondLambda(
    private val viewModel: RechargeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        viewModel.setPaymentEnabled(false)
    }
}
