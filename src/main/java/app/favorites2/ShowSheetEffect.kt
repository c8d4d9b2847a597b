/*
 * Suspends while the sheet animates open or closed, then reports the matching visibility;
 * cancellation mid-animation skips the report.
 */
package app.favorites2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun ShowSheetEffect(
    sheetState: SheetState,
    onResult: (Boolean) -> Unit,
    show: Boolean
) {
    if (show) {
        sheetState.show()
        onResult(true)
    } else {
        sheetState.hide()
        onResult(false)
    }
}
