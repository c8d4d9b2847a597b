/*
 * Writes the chosen delivery type's amount and payment mode back into the checkout data through
 * the view model.
 */
package app.actions5

import app.checkout.model.BridavexConnectionCheckoutData
import app.sync.CheckoutViewModel

class DeliveryModeUpdater(
    private val viewModel: CheckoutViewModel,
    private val checkoutState: BridavexConnectionCheckoutData,
    private val deliveryType: String,
    private val homeDeliveryAmount: Int,
    private val pickupAmount: Int
) {
    suspend operator fun invoke() {
        // Any type other than "Home Delivery" falls through to the pickup amount and the
        // "PayDuringPickup" mode.
        val amount = if (deliveryType == "Home Delivery") homeDeliveryAmount else pickupAmount
        val deliveryMode = if (deliveryType == "Home Delivery") "cashOnDelivery" else "PayDuringPickup"
        viewModel.saveMobileConnectData(checkoutState.copy(totalAmount = amount.toString(), selectedPaymentMethod = deliveryMode))
    }
}
