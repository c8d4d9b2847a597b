/*
 * Opens or closes the sheet by outcome: success stores the new title and subtitle before showing
 * it, and failure hides it.
 */
package app.payment.ui4

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun StateUpdateCoroutine(
    success: Boolean,
    currentTitle: MutableState<String>,
    newTitle: String,
    currentSubtitle: MutableState<String>,
    newSubtitle: String,
    delayDuration: SheetState,
    loadingState: MutableState<Boolean>
) {
    if (success) {
        currentTitle.value = newTitle
        currentSubtitle.value = newSubtitle
        delayDuration.show()
        // show suspends until the sheet is shown, so the flag is set only after that.
        loadingState.value = true
    } else {
        delayDuration.hide()
        loadingState.value = false
    }
}
