/*
 * Hides the sheet, then reports false through the view model's optional result callback. Because
 * hide suspends, the callback runs only after the animation completes without cancellation.
 */
package changelanguage

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import app.billing.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class SheetCloseSuspend(private val sheetState: SheetState,
                        private val viewModel: SettingsViewModel
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
        viewModel.onResultCallback?.invoke(false)
    }
}
