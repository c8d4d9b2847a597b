package rechargevm

import app.payment.ui4.DismissLambda
import app.recharge2.RechargeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The recharge screen's wallet load on each composition (launched on IO): DismissLambda's refresh of the saved wallets. */
class WalletsLoadTask(val viewModel: RechargeViewModel, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DismissLambda(viewModel)(scope)
}

/** The wallet (JazzCash) flow's return from the gateway with resCode=200: the view model's transaction info request. */
class RechargeReceiptTask(val viewModel: RechargeViewModel, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadTransactionInfo()
}
