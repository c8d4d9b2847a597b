/*
 * Marks the sheet closed in the shared flow, then the Compose state, without hiding it.
 */
package work.space.superapp.presentation.widgets

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update

internal object ResetOpenState {
    suspend fun resetOpenState(openBottomSheet: MutableState<Boolean>) {
        openSheetFlow().update { false }
        setOpenBottomSheet(openBottomSheet, false)
    }
}
