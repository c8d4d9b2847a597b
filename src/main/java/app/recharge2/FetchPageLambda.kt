package app.recharge2

import kotlinx.coroutines.CoroutineScope

class FetchPageLambda(
    private val viewModel: RechargeViewModel,
    private val pageKey: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Looks up the subscriber type of pageKey (the number to recharge) before the card payment, as submit does.
     */
    override suspend operator fun invoke(scope: CoroutineScope) = RechargeStarter(viewModel, pageKey, false, null)(scope)
}
