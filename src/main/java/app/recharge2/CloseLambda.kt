/*
 * Calls openAddDigitalWallet on the view model's network client and ignores the scope it is given.
 */
package app.recharge2

import kotlinx.coroutines.CoroutineScope

class CloseLambda(
    private val viewModel: RechargeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.networkClient.value.openAddDigitalWallet()
    }
}
