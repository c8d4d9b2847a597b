/*
 * Always saves the non-null item as the selected offer, resolving the lazy payment controller on
 * first use.
 */
package app.wallet.tasks

import app.items.Item
import app.screens3.PaymentController
import kotlin.Lazy

suspend fun RemoveItemAction(selectedBundle: Item, paymentLazySet: Lazy<PaymentController>) {
    paymentLazySet.value.saveSelectedOffer(selectedBundle)
}
