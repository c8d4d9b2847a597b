package app.checkout4

import kotlinx.coroutines.CoroutineScope
import app.sync.CheckoutViewModel

/**
 * Each run calls clearCheckoutState on the given view model. The scope argument is ignored.
 */
class ResetStateLambda(val viewModel: CheckoutViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.clearCheckoutState()
    }
}
