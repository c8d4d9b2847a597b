/*
 * Suspends until the sheet finishes showing for true or hiding for false, and only then writes
 * newState into mutableState, so a cancelled animation leaves the flag unchanged.
 */
package app.ixvivan

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState

suspend fun toggleStateCoroutine(
        newState: Boolean,
        repository: SheetState,
        mutableState: MutableState<Boolean>,
    ) {
        if (newState) {
            repository.show()
        } else {
            repository.hide()
        }
        mutableState.value = newState
    }
