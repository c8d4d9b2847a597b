/*
 * Hides the loading indicator first, then passes the possibly null simInfo to the controller's
 * onPaymentResult.
 */
package app.sync

import shop.dto.LatLongResponse
import ui2.hideLoading

class ReleaseSimLambda(private val simController: CheckoutViewModel, private val simInfo: LatLongResponse?) {
    suspend operator fun invoke() {
        hideLoading()
        simController.onPaymentResult(simInfo)
    }
}
