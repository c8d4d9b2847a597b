/*
 * Suspending action, run with a coroutine scope, that hides the given bottom sheet and resumes
 * once SheetState.hide() completes.
 */
package app.ui.actions

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class AwaitSignalCoroutine(val intentGetter: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        intentGetter.hide()
    }
}
