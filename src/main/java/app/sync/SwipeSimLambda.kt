/*
 * Fetches order data for ScreenMode.SWIPE from the controller's repository, then collects the
 * result through FlowCollector2 into a DetailsText built with the controller and 9.
 */
package app.sync

import app.biometric3.ScreenMode
import flows.FlowCollector2

class SwipeSimLambda(private val simController: CheckoutViewModel) {
    suspend operator fun invoke() {
        val result = simController.getOrderRepository().fetch(ScreenMode.SWIPE)
        FlowCollector2(RequestCounterUpdate(2), result).collect(DetailsText(simController, 9))
    }
}
