package paymentparts

import androidx.compose.runtime.Composer
import app.screens3.DashboardScreen
import app.payment.ui4.PaymentReceipt
import c1.updateChangedFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import payment.PaymentViewModel

/** RechargeScreenKt.PaymentReceipt's restart (kind 3), declared nowhere, written from that caller. */
class PaymentReceiptRestart(val viewModel: PaymentViewModel, val changed: Int, val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        PaymentReceipt(viewModel, p1 as Composer, updateChangedFlags(changed or 1))
        return Unit
    }
}

/** PaymentReceipt's review callback (kind 1), as the recharge receipt's ReviewFinishedAction: the dashboard opens in [scope]. */
class ReviewDoneAction(val viewModel: PaymentViewModel, val scope: CoroutineScope, val kind: Int) : () -> Unit {
    override fun invoke() {
        scope.launch { viewModel.navigator.navigate(DashboardScreen.instance.destination.route(), "root_graph") }
    }
}
