/*
 * Adapts `viewModel.refresh(scope)` into a no-argument function usable as a callback; every `type`
 * triggers the same refresh.
 */
package app.actions4

import app.billpayment.BillPaymentViewModel
import kotlinx.coroutines.CoroutineScope

class ScopeLaunchAction(
    private val viewModel: BillPaymentViewModel,
    private val scope: CoroutineScope,
    private val type: Int
) : () -> Unit {

    override fun invoke() {
        when (type) {
            0 -> viewModel.refresh(scope)
            else -> viewModel.refresh(scope)
        }
    }
}
