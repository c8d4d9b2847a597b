/*
 * Suspending block that calls enable or disable on the sheet state, depending on the flag, then
 * stores that flag in the mutable state.
 */
package app.daldarix

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState
import app.repository.disable
import app.repository.enable
import kotlinx.coroutines.CoroutineScope

class FlagSetterLambda(
    private val flag: Boolean,
    private val repository: SheetState,
    private val state: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val value: Boolean
        if (flag) {
            repository.enable()
            value = true
        } else {
            repository.disable()
            value = false
        }
        // Written last, so the state changes only after the enable or disable call has returned.
        state.value = value
    }
}
