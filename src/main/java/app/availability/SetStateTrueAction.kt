/*
 * Writes true into a Compose Boolean state from a suspending call, so compositions reading it
 * recompose.
 */
package app.availability

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Sets the state to true.
 */
class SetStateTrueAction(
    private val state: MutableState<Boolean>,
) {
    suspend fun invoke(scope: CoroutineScope) {
        state.value = true
    }
}
