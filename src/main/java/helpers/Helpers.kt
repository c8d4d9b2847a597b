package helpers

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/** SheetScreenContent's sheet helper, declared nowhere, written from its call. */
@OptIn(ExperimentalMaterial3Api::class)
object Helpers {
    /** A sheet swiped away is no longer shown: its flag is cleared. */
    fun syncSheetState(sheetState: SheetState?, state: MutableState<Any?>?) {
        if (sheetState != null && !sheetState.isVisible && state?.value == true) state.value = false
    }
}
