package surveystate

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The feedback view model's `onShowSurvey` (be/UiHelpers.kt FeedbackSheetHost), written from its call: keeps the
 * survey's key for the sheet, sets the flag that shows the sheet and expands it on the screen's scope.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
class ShowSurveySheet(
    private val scope: CoroutineScope,
    private val surveyKey: MutableState<*>,
    private val visible: MutableState<*>,
    private val sheetState: SheetState,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(key: Any?) {
        (surveyKey as MutableState<Any?>).value = key?.toString() ?: ""
        (visible as MutableState<Any?>).value = true
        scope.launch { sheetState.show() }
    }
}
