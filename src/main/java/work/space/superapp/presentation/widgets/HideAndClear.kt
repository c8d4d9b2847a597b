/*
 * Closes a bottom sheet by hiding it, then setting both open flags to false.
 */
package work.space.superapp.presentation.widgets

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update

internal object HideAndClear {
    suspend fun hideAndClear(
        sheetState: SheetState,
        openBottomSheet: MutableState<Boolean>,
    ) {
        // Suspends until hidden; cancellation skips the resets below.
        sheetState.hide() // Скрываем диалог

        setOpenBottomSheet(openBottomSheet, false)

        openSheetFlow().update { false }
    }

}
