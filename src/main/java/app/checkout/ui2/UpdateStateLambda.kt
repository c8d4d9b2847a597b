/*
 * Applies a coupon code to a copy of the given checkout data and publishes the copy through the
 * view model. The stored promoCode becomes the coupon, and every other field keeps the value from
 * the data given at construction.
 */
package app.checkout.ui2

import app.checkout.model.ConnectionCheckOutData
import app.sync.CheckoutViewModel
import kotlinx.coroutines.CoroutineScope

internal class UpdateStateLambda(
    private val viewModel: CheckoutViewModel,
    private val checkoutData: ConnectionCheckOutData,
    private val couponCode: String
) : suspend CoroutineScope.() -> Unit{
    override suspend fun invoke(scope: CoroutineScope) {
        val updatedCheckoutData = checkoutData.copy(
            promoCode = couponCode
        )
        viewModel.updateState(updatedCheckoutData)
    }
}
