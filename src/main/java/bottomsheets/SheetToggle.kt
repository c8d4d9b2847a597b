package bottomsheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The open/close call a view model gets for its bottom sheet (be/UiHelpers.kt PaymentMethodSheet, SchedulePaymentSheet:
 * `viewModel.onShowSheet`), written from those calls: true shows the sheet (the flag set, then the sheet expanded on
 * the screen's scope), anything else hides it and clears the flag once hidden. [kind] is the caller's index.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
class SheetToggle(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val visible: MutableState<*>,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(show: Any?) {
        val flag = visible as MutableState<Any?>
        if (show == true) {
            flag.value = true
            scope.launch { sheetState.show() }
        } else {
            scope.launch { sheetState.hide() }.invokeOnCompletion { flag.value = false }
        }
    }
}
