/*
 * A suspend function of a CoroutineScope that drives repo from subscribed; the hide path only
 * clears loadingState, while the show path sets it and stores three values.
 */
package app.family.actions

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.raldetia.ActionType
import kotlinx.coroutines.CoroutineScope

// Shows or hides the sheet; when shown, records the action, the number and the flag.
class SubscriptionUpdateJob(
    val subscribed: Boolean,
    val repo: SheetState,
    val loadingState: MutableState<Boolean>,
    val source: ActionType?,
    val number: String,
    val numberState: MutableState<Boolean>,
    val enabled: Boolean,
    val enabledState: MutableState<ActionType?>,
    val sourceState: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (subscribed) {
            false -> {
                repo.hide()
                loadingState.value = false
            }

            else -> {
                repo.show()
                loadingState.value = true
                // Each value goes to the state of matching type: source to enabledState, number to
                // sourceState and enabled to numberState, all after show() has finished
                // suspending.
                enabledState.value = source
                sourceState.value = number
                numberState.value = enabled
            }
        }
    }

}
