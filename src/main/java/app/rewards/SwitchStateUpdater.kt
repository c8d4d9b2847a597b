/*
 * Suspend callback that sends a fixed enable flag to the enable or disable extension on the given
 * SheetState, then mirrors that flag into enabledState. If that call throws, the state write below
 * it never runs.
 */
package app.rewards

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState
import app.repository.disable
import app.repository.enable

class SwitchStateUpdater(
    val enable: Boolean,
    val repository: SheetState,
    val enabledState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /** Enables or disables through the repository, then stores the result in the state. */
    override suspend fun invoke(scope: CoroutineScope) {
        if (enable) {
            repository.enable()
            enabledState.value = true
        } else {
            repository.disable()
            enabledState.value = false
        }
    }
}
