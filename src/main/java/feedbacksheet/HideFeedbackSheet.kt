package feedbacksheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The feedback sheet's dismiss request (be/UiHelpers.kt FeedbackSheetHost), written from its call: hides the sheet, then clears its flag. */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
class HideFeedbackSheet(private val visible: MutableState<*>, private val scope: CoroutineScope, private val sheetState: SheetState) : () -> Unit {
    override fun invoke() {
        scope.launch { sheetState.hide() }.invokeOnCompletion { (visible as MutableState<Any?>).value = false }
    }
}
