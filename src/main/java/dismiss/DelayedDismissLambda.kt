/*
 * Suspend block that waits 500 ms, clears the visibility flag, hides the sheet, then marks the
 * view model dismissed and calls its optional visibility listener with false.
 */
package dismiss

import androidx.compose.runtime.MutableState
import app.home.AccountViewModel
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedDismissLambda(
    private val owner: SheetState,
    private val onDone: AccountViewModel,
    private val visible: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(500L)

        visible.value = false
        owner.hide()

        // Runs only after hide() has returned.
        onDone.dismissedState.value = true
        onDone.onVisibilityChange?.invoke(false)
    }
}
