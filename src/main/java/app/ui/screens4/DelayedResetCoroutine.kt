@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.screens4

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import eo.p0_2
import app.swipe.SwipeViewModel
import androidx.compose.material3.SheetState
import z0.*

/**
 * Waits 500 ms, clears [visibleState], hides the sheet and then calls the view model's
 * sheet toggle with false.
 */
class DelayedResetCoroutine(
    val controller: SheetState,
    val viewModel: SwipeViewModel,
    val visibleState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        p0_2.b(500L)
        // The visibility state is cleared before the sheet is hidden.
        visibleState.value = false
        controller.b()
        // When no toggle has been assigned yet, the final call is skipped.
        viewModel.sheetToggle?.invoke(false)
    }
}
