/*
 * Shows or hides the sheet from flag, and once that suspending call returns, copies the same flag
 * into isShowRegisterDialog.
 */
package app.flow3

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState

suspend fun BooleanStateUpdater(
    flag: Boolean,
    stateHolder: SheetState,
    isShowRegisterDialog: MutableState<Boolean>
) {
    val newValue = if (flag) {
        stateHolder.show()
        true
    } else {
        stateHolder.hide()
        false
    }

    isShowRegisterDialog.value = newValue
}
