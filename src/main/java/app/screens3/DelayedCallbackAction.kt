package app.screens3

import app.bottomnav.PaymentsDestination
import kotlinx.coroutines.delay

/** Once the back stack has settled on the payments entry, selects the payments tab through the controller's callback. */
class DelayedCallbackAction(private val controller: PaymentController) {
    suspend operator fun invoke() {
        delay(300L)
        controller.callback?.invoke(PaymentsDestination.payments)
    }
}
