package app.family.actions

import compose.MutableState
import items.Item
import kotlinx.coroutines.CoroutineScope
import repository.*
import androidx.compose.material3.SheetState

/**
 * Waits for the repository to switch state, then sets the flag and, when
 * enabled, stores the value in the target state.
 */
class EnableFlagLambda(
    private val enabled: Boolean,
    private val repository: SheetState,
    private val stateFlow: MutableState<Boolean>,
    private val value: Item,
    private val targetFlow: MutableState<Item>
) {
    /**
     * The flag changes only after the repository reaches the requested state. On enable the flag
     * is set before the value, so observers may see true first. Disabling leaves targetFlow as it
     * was.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        if (enabled) {
            repository.awaitEnabled()
            stateFlow.value = true
            targetFlow.value = value
        } else {
            repository.awaitDisabled()
            stateFlow.value = false
        }
    }
}
