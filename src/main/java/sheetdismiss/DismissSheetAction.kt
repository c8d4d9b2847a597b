package sheetdismiss

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The close action of SheetScreenContent's wallet sheet, declared nowhere, written from its call: hides the sheet on
 * the screen's scope, then clears the flag that shows it (PaymentScreen's isLoading). [kind] is the caller's index.
 */
@OptIn(ExperimentalMaterial3Api::class)
class DismissSheetAction(
    val scope: CoroutineScope?,
    val sheetState: SheetState?,
    val state: MutableState<Any?>?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        scope?.launch { sheetState?.hide() }?.invokeOnCompletion { state?.value = false }
    }
}
