package app.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The guest number dialog's close (`app/schedulepayment/ui/ScreenComposable.kt` case 2: kind 5 a tap beside the sheet,
 * kind 6 its close button; no file declares it), written from those calls: the sheet hides, then its visible flag is
 * cleared.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetDismissAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val visible: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        scope.launch {
            sheetState.hide()
            (visible as MutableState<Boolean>).value = false
        }
    }
}
