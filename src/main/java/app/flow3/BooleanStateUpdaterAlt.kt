/*
 * Does the same show-or-hide step as BooleanStateUpdater, writing dialog into isConfirmPageReview
 * only after the sheet call returns.
 */
package app.flow3

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState

suspend fun BooleanStateUpdaterAlt(
    dialog: Boolean,
    stateHolder: SheetState,
    isConfirmPageReview: MutableState<Boolean>
) {
    val newValue = if (dialog) {
        stateHolder.show()
        true
    } else {
        stateHolder.hide()
        false
    }

    isConfirmPageReview.value = newValue
}
