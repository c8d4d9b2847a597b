/*
 * Suspendable callback that clears loadingState, hides the sheet held in repository, passes false
 * to the view model's optional visibility listener, then refetches the page and the date range.
 */
package app.flags

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import app.home.AccountViewModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class ResetSheetLambda(val repository: SheetState, val sheet: AccountViewModel, val loadingState: MutableState<Boolean>): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadingState.value = false
        // hide() suspends until the sheet is hidden, so the listener and the fetches run only
        // after that.
        repository.hide()
        sheet.onVisibilityChange?.invoke(false)

        sheet.fetchPage()
        sheet.fetchDateRange()
    }
}
