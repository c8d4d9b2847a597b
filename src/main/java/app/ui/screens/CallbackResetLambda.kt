package app.ui.screens

import app.recharge2.RechargeViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState

class CallbackResetLambda(
    private val repository: SheetState,
    private val dialogState: RechargeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.hide()
        // A null onResult skips the report; the sheet is still hidden first.
        dialogState.onResult?.invoke(false)
    }
}
