/*
 * Suspend action that ignores its scope and calls refresh on the repository in
 * viewModel.savedCardsRepo.
 */
package app.payment.ui4

import app.recharge2.RechargeViewModel
import kotlinx.coroutines.CoroutineScope

class DismissLambda(val viewModel: RechargeViewModel) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val repo = viewModel.savedCardsRepo.value
        repo.refresh()
    }
}
