/*
 * Coroutine body that calls enableFlag or disableFlag on the held SheetState, as enabled selects,
 * then stores that same choice in flagOutput.
 */
package app.rewards

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState
import repository.disableFlag
import repository.enableFlag
import kotlinx.coroutines.CoroutineScope

class FlagSetCoroutineA(
    val enabled: Boolean,
    val repository: SheetState,
    val flagOutput: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(value: CoroutineScope) {
        val bool = if (enabled) {
            repository.enableFlag()
            true
        } else {
            repository.disableFlag()
            false
        }

        // Written only after the call returns, so a throwing call leaves flagOutput unchanged.
        flagOutput.value = bool
    }
}
