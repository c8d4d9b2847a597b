package app.family.actions

import compose.MutableState
import kotlinx.coroutines.CoroutineScope
import repository.*

/**
 * Waits for the repository to switch state, then sets the flag accordingly.
 */
class EnableFlagOnlyLambda(
    private val enabled: Boolean,
    private val repository: Repository,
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
