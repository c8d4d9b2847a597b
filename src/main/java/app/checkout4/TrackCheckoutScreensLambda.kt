package app.checkout4

import app.analytics4.AnalyticsTracker
import ao.i_2
import app.checkout.model.DevicesCheckoutData
import app.sync.CheckoutViewModel
import app.sync.SendOtpRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrackCheckoutScreensLambda(
    private val viewModel: CheckoutViewModel,
    private val checkoutState: DevicesCheckoutData
) {
    suspend operator fun invoke() {
        val type =
            if (!i_2.F0(checkoutState.selectedCateGory, "blaze", true)) "devices" else "blaze"
        // The request runs in a new IO scope that is not tied to the caller. Cancelling this
        // coroutine does not stop it, and the screen views below are logged without waiting for
        // it.
        CoroutineScope(Dispatchers.IO).launch { SendOtpRequest(viewModel, type)() }
        AnalyticsTracker.trackScreenView("Checkout Screen")
        AnalyticsTracker.trackScreenView("Checkout Step One Screen")
    }
}
