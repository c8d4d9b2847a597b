package app.availability

import app.sync.CheckoutViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Clears the current selection of the view model.
 */
class RefreshAction(
    private val viewModel: CheckoutViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Clearing the view model selection is the only effect of this action.
        viewModel.clearSelection()
    }
}
