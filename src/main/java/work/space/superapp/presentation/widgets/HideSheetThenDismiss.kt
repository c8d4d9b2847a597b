/*
 * Hides the sheet, then passes false to the callback.
 */
package work.space.superapp.presentation.widgets

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal object HideSheetThenDismiss {
    suspend fun hideSheetThenDismiss(
        state: SheetState,
        scope: CoroutineScope,
        onContinueClick: (Boolean) -> Unit
    ) {
        state.hide() // Скрываем диалог
        // Runs the callback as a new coroutine in scope; returns without waiting for it.
        scope.launch {
            onContinueClick(false) // Сворачиваем диалог
        }
    }
}
