package app.family.actions

import compose.MutableState
import kotlinx.coroutines.CoroutineScope
import repository.*
import androidx.compose.material3.SheetState

/**
 * Waits for the repository to switch state, then sets the flag accordingly.
 */
class EnableFlagOnlyLambda(
    private val enabled: Boolean,
    private val repository: SheetState,
    private val stateFlow: MutableState<Boolean>
) {
    /**
     * The flag is written only after the await returns, so it never runs ahead of the repository.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        if (enabled) {
            repository.awaitEnabled()
            stateFlow.value = true
        } else {
            repository.awaitDisabled()
            stateFlow.value = false
        }
    }
}
