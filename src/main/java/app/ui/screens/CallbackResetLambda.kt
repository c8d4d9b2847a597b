package app.ui.screens

import app.recharge2.RechargeViewModel
import eo.CoroutineScope
import z0.Repository

class CallbackResetLambda(
    private val repository: Repository,
    private val dialogState: RechargeViewModel,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        repository.unsubscribeFromPremium()
        // A null onResult skips the report; the unsubscribe still runs first.
        dialogState.onResult?.invoke(false)
    }
}
