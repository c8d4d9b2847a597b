/*
 * Clears the pending flag only after the sheet state's update call returns.
 */
package app.otp3

import androidx.compose.material3.SheetState
import app.repository.update
import app.state.MutableState

suspend fun resetPendingFlag(vm: SheetState, flag: MutableState<Boolean>) {
    vm.update()
    flag.value = false
}
