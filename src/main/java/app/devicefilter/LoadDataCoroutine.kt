package app.devicefilter

import app.sync.CheckoutViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoadDataCoroutine(
    private val viewModel: CheckoutViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Launches in the scope argument, so the caller can cancel it with the screen.
        scope.launch {
            viewModel.navigateToRoot("")
        }
    }
}
