/*
 * Suspending action: isLoading true shows the sheet, false hides it. isOn is set only after show
 * or hide returns, so a cancelled call leaves it unchanged.
 */
package app.ui.actions

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Shows or hides the sheet, then records the resulting visibility.
@OptIn(ExperimentalMaterial3Api::class)
class ToggleStateCoroutine(
    val isLoading: Boolean,
    val toggle: SheetState,
    val isOn: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (isLoading) toggle.show() else toggle.hide()
        isOn.value = isLoading
    }
}
