package app.devicefilter

import app.sync.CheckoutViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadDataCoroutine(
    private val viewModel: CheckoutViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Starts a new IO scope instead of using the scope argument. invoke returns before
        // navigateToRoot runs, and the caller cannot cancel it.
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.navigateToRoot("")
        }
    }
}
