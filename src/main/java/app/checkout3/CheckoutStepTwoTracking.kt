/*
 * Starts the OTP send in a new IO-dispatcher scope without waiting for it, then records the
 * step-two screen view, so invoke returns before the request finishes.
 */
package app.checkout3

import app.analytics4.AnalyticsTracker
import app.sync.CheckoutViewModel
import app.sync.SendOtpRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CheckoutStepTwoTracking(
    private val viewModel: CheckoutViewModel
) {
    suspend operator fun invoke() {
        CoroutineScope(Dispatchers.IO).launch {
            SendOtpRequest(viewModel, "")()
        }
        AnalyticsTracker.trackScreenView("Checkout Step Two Screen")
    }
}
