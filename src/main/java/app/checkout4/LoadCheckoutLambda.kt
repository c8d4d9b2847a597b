package app.checkout4

import app.sync.CheckoutViewModel

/**
 * Takes no checkout state; invoking it only calls navigateToHome.
 */
class LoadCheckoutLambda(
    private val viewModel: CheckoutViewModel,
) {
    suspend operator fun invoke() {
        viewModel.navigateToHome()
    }
}
