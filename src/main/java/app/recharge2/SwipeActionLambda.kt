/*
 * Loads the account's edge bills, wraps them in a flow produced by WalletListingLambda, and
 * collects it with ResultHandler. SessionCounterUpdater runs once when collection starts, before
 * the first value reaches the handler.
 */
package app.recharge2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import payment.WalletListingLambda

internal class SwipeActionLambda(
    private val viewModel: RechargeViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val account = viewModel.account()
        val edgeBills = account.repository.getEdgeBills()

        val wallets = flow(WalletListingLambda(edgeBills))

        val handledFlow = wallets.onStart(SessionCounterUpdater(2))

        val collector = ResultHandler(viewModel, 2)
        handledFlow.collect(collector)
    }
}
