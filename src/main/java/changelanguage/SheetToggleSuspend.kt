/*
 * Shows the sheet when isOpen is true and hides it otherwise, then calls onResult with isOpen. The
 * callback waits for the animation, so callers learn the settled state.
 */
package changelanguage

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class SheetToggleSuspend(private val onResult: (Boolean) -> Unit,
                         private val isOpen: Boolean,
                         private val sheetState: SheetState): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if(isOpen)sheetState.show()
            else
        sheetState.hide()
        onResult(isOpen)

    }
}
