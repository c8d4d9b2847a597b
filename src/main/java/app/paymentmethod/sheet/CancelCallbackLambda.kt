/*
 * Suspend callback that hides the bottom sheet, then tells the view model's listener the sheet is
 * no longer visible.
 */
package app.paymentmethod.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import app.home.WalletAccountViewModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class CancelCallbackLambda(
    private val listener: WalletAccountViewModel,
    private val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
        // Safe call: when no listener is set, only the hide takes effect.
        listener.onVisibilityChange?.invoke(false)
    }
}
