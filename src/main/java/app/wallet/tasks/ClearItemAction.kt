/*
 * Saves the given item as the selected offer. For null it does nothing, so the lazy controller is
 * never resolved.
 */
package app.wallet.tasks

import app.items.Item
import app.screens3.PaymentController
import kotlin.Lazy

suspend fun ClearItemAction(selectedBundle: Item?, paymentLazySet: Lazy<PaymentController>, ) {
    if (selectedBundle != null) {
        paymentLazySet.value.saveSelectedOffer(selectedBundle)
    }
}
