/*
 * Suspends until the repository reports the requested state, then records it in stateFlow; only
 * the enabling path also copies value into targetFlow.
 */
package app.family.actions

import compose.MutableState
import items.Item
import kotlinx.coroutines.CoroutineScope
import repository.*
import androidx.compose.material3.SheetState

class EnableFlagWithValueLambda(
    private val enabled: Boolean,
    private val repository: SheetState,
    private val stateFlow: MutableState<Boolean>,
    private val value: Item,
    private val targetFlow: MutableState<Item>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (enabled) {
            repository.awaitEnabled()
            stateFlow.value = true
            // Written after the flag, so targetFlow changes only once awaitEnabled has returned.
            targetFlow.value = value
        } else {
            repository.awaitDisabled()
            stateFlow.value = false
        }
    }
}
