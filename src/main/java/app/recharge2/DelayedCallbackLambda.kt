/*
 * Waits half a second, then reports true to the view model's onResult callback, or does nothing if
 * none is set.
 */
package app.recharge2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedCallbackLambda(
    private val viewModel: RechargeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(500)
        viewModel.onResult?.invoke(true)
    }
}
