package app.payment.checkout

import app.billpay.ui.BillPaymentViewModel
import app.billpay.ui.ResendStepFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Effect of the digital wallet tab: starts a background load on the IO dispatcher while the list is empty. */
class WalletLoadCoroutine(
    val viewModel: BillPaymentViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This is checked once per launch of the effect. A non-empty list starts no load.
        if (viewModel.billsFlow.value.isEmpty()) {
            // A fresh flag is created on every launch and shared only with this flow.
            val ref = Ref.BooleanRef()
            // The load runs as a child of the effect's scope, so it is cancelled when the
            // tab leaves composition.
            scope.launch(Dispatchers.IO) { ResendStepFlow(viewModel, ref).run() }
        }
    }
}
