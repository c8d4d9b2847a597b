/*
 * Suspend callback that moves the sheet to a target fixed at construction, shown or hidden, and
 * mirrors the outcome into a shared Compose state flag.
 */
package app.paymentmethod.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Shows or hides the sheet, then records the resulting visibility
@OptIn(ExperimentalMaterial3Api::class)
class LoadingStateSetter(
    private val show: Boolean,
    private val sheetState: SheetState,
    private val sheetVisible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (show) {
            sheetState.show()
            // The flag is written only after show() resumes, so a cancelled show leaves it
            // unchanged.
            sheetVisible.value = true
        } else {
            sheetState.hide()
            sheetVisible.value = false
        }
    }
}
