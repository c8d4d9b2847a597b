package app.checkout4

import eo.e0_2
import app.sync.CheckoutViewModel

/**
 * Each run calls clearCheckoutState on the given view model. The scope argument is ignored.
 */
class ResetStateLambda(val viewModel: CheckoutViewModel) : suspend (e0_2) -> Unit {

    override suspend fun invoke(scope: e0_2) {
        viewModel.clearCheckoutState()
    }
}
