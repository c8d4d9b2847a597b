package app.flow3

import androidx.compose.runtime.MutableState
import z0.Repository

suspend fun BooleanStateUpdater(
    flag: Boolean,
    stateHolder: Repository,
    isShowRegisterDialog: MutableState<Boolean>
) {
    // The show() or hide() call finishes before isShowRegisterDialog is set to match flag.
    val newValue = if (flag) {
        stateHolder.show()
        true
    } else {
        stateHolder.hide()
        false
    }

    isShowRegisterDialog.value = newValue
}
