/*
 * Passes the possibly null simInfo to onPaymentResult without touching the loading indicator.
 */
package app.sync

import shop.dto.LatLongResponse

class ReleaseSimRetryLambda(private val simController: CheckoutViewModel, private val simInfo: LatLongResponse?) {
    suspend operator fun invoke() {
        simController.onPaymentResult(simInfo)
    }
}
