/*
 * Coroutine body for checkout step four. It first has the view model process the payment return,
 * and only after that suspending call returns does it log the step's screen view.
 */
package app.checkout.payment

import app.analytics4.AnalyticsTracker
import app.sync.CheckoutViewModel
import kotlinx.coroutines.CoroutineScope

internal class CheckoutStepFourTracker(
    private val checkoutViewModel: CheckoutViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        checkoutViewModel.processPaymentReturn()

        // Track screen view for Step Four
        AnalyticsTracker.trackScreenView("Checkout Step Four Screen")
    }
}
