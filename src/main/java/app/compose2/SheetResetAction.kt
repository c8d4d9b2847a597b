package app.compose2

import androidx.compose.runtime.MutableState

/**
 * The settings screen's action sheet reset (AccountScreens.AccountContent): StateResetAction's kind 8, moved here whole
 * as that file's kind 21 names a class no file declares (StateResetAction forwards its kind 8 here).
 */
class SheetResetAction(val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
