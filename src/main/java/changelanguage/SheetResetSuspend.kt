/*
 * Launched by LanguageSheetAction after switching to the second language. It hides the sheet, then
 * sends false to the view model's result callback when one is installed.
 */
package changelanguage

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import app.billing.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class SheetResetSuspend(private val sheetState: SheetState,
                        private val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
        viewModel.onResultCallback?.invoke(false)
    }
}
