/*
 * When invoked as a suspend block, it first awaits the view model's handling of the payment return
 * and then records a step-four screen view.
 */
package app.checkout.ui2

import app.analytics4.AnalyticsTracker
import app.sync.CheckoutViewModel
import kotlinx.coroutines.CoroutineScope

internal class CheckoutStepFourLogger(
    private val viewModel: CheckoutViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.processPaymentReturn()
        AnalyticsTracker.trackScreenView("Checkout Step Four Screen")
    }
}
