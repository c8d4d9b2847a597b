/*
 * A suspend function of a CoroutineScope that drives repo from subscribed, clearing loadingState
 * after hiding, or setting it and storing number in numberState after showing.
 */
package app.family.actions

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Shows or hides the sheet, then records the new visibility and the selected number.
class FlagUpdateJob(
    val subscribed: Boolean,
    val repo: SheetState,
    val loadingState: MutableState<Boolean>,
    val number: String,
    val numberState: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (subscribed) {
            false -> {
                // hide() suspends until the sheet is hidden, so loadingState turns false only
                // afterwards.
                repo.hide()
                loadingState.value = false
            }

            else -> {
                repo.show()
                loadingState.value = true
                numberState.value = number
            }
        }
    }

}
