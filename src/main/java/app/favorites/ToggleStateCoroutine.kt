/*
 * Shows the sheet when enabled is true and otherwise hides it, sets loadingState to the same
 * boolean after that suspending call returns, then passes enabled to onResult.
 */
package app.favorites

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState

class ToggleStateCoroutine(
    private val onResult: (Boolean) -> Unit,
    private val enabled: Boolean,
    private val repository: SheetState,
    private val loadingState: MutableState<Boolean>
) {

    suspend fun run() {
        if(enabled) {
            repository.show()
            loadingState.value = true
        } else {
            repository.hide()
            loadingState.value = false
        }
        onResult.invoke(enabled)
    }
}
