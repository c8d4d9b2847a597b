/*
 * Hides the sheet, waiting for the hide to finish, then sets showSheet false.
 */
package app.ixrorix.account

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun ResetStateCoroutine2(sheetState: SheetState, showSheet: MutableState<Boolean>) {
    sheetState.hide()
    showSheet.value = false
}
