/*
 * Suspend block that shows or hides the sheet depending on enabled, then copies enabled into the
 * state flag.
 */
package dismiss

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

internal class SetFlagLambda(
    private val enabled: Boolean,
    private val flow: SheetState,
    private val state: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (enabled) {
            flow.show()
        } else {
            flow.hide()
        }
        // Set only after show() or hide() has returned.
        state.value = enabled
    }
}
