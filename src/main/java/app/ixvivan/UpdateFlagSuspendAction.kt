/*
 * When showAll holds, calls e() on the SheetState and then sets targetState to true. Otherwise it
 * calls b() and then sets it to false.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ixvivan

import z0.*
import androidx.compose.material3.SheetState

suspend fun UpdateFlagSuspendAction(
    showAll: Boolean,
    repository: SheetState,
    targetState: androidx.compose.runtime.MutableState<Boolean>
) {
    if (showAll) {
        repository.e()
        targetState.value = true
    } else {
        repository.b()
        targetState.value = false
    }
}
