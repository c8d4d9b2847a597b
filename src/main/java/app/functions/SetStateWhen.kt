package app.functions

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState

suspend fun setStateWhen(flag: Boolean, repo: SheetState, target: MutableState<Boolean>) {
    val result = if (flag) {
        repo.show()
        true
    } else {
        repo.hide()
        false
    }
    // Written only after show or hide returns; true means show ran.
    target.value = result
}
