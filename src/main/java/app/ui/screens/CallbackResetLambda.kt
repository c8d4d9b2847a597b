package app.ui.screens

import app.recharge2.RechargeViewModel
import kotlinx.coroutines.CoroutineScope
import z0.Repository

class CallbackResetLambda(
    private val repository: Repository,
    private val dialogState: RechargeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.hide()
        // A null onResult skips the report; the sheet is still hidden first.
        dialogState.onResult?.invoke(false)
    }
}
