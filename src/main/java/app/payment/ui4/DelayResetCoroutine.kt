/*
 * Hides the sheet, suspending until that finishes, and only then sets the loading flag to false.
 */
package app.payment.ui4

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun DelayResetCoroutine(delayDuration: SheetState, loadingState: MutableState<Boolean>) {
    delayDuration.hide()
    loadingState.value = false
}
