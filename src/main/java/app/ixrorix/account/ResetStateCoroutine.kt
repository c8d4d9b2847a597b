package app.ixrorix.account

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

// Hides the sheet, then clears its visibility flag
@OptIn(ExperimentalMaterial3Api::class)
suspend fun ResetStateCoroutine(sheetState: SheetState, showSheet: MutableState<Boolean>) {
    // hide suspends until the sheet is hidden. If that is cancelled, showSheet stays true.
    sheetState.hide()
    showSheet.value = false
}
