/*
 * Coroutine block that calls hide on the given sheet state, suspending until the animation ends;
 * its scope argument goes unused.
 */
package changelanguage

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class ShowSheetSuspend(private val sheetState: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
