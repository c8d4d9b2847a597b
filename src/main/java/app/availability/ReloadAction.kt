package app.availability

import app.sync.CheckoutViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Clears the current selection of the view model.
 */
class ReloadAction(
    private val viewModel: CheckoutViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This has the same effect as RefreshAction: only the selection is cleared.
        viewModel.clearSelection()
    }
}
