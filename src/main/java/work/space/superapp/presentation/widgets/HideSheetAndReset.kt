/*
 * Hides the sheet, then marks it closed in both the Compose state and the flow.
 */
package work.space.superapp.presentation.widgets

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update

internal object HideSheetAndReset {
    suspend fun hideSheetAndReset(
        sheetState: SheetState,
        openBottomSheet: MutableState<Boolean>,
    ) {
        sheetState.hide() // Скрываем диалог

        setOpenBottomSheet(openBottomSheet, false)

        // Observers see false only after hide() completes.
        openSheetFlow().update { false }
    }
}
