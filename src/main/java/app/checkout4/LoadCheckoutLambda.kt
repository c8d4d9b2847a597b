package app.checkout4

import app.sync.CheckoutViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Takes no checkout state; invoking it only calls navigateToHome.
 */
class LoadCheckoutLambda(
    private val viewModel: CheckoutViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigateToHome()
    }
}
