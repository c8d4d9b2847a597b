/*
 * Closes the sheet as a suspend callback: hide first, then report visibility false.
 */
package app.paymentmethod.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import app.home.WalletAccountViewModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class CloseCallbackLambda(
    private val listener: WalletAccountViewModel,
    private val sheetState: SheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // hide() suspends until the sheet is hidden; if the coroutine is cancelled meanwhile, the
        // notification below never runs.
        sheetState.hide()
        listener.onVisibilityChange?.invoke(false)
    }

}
