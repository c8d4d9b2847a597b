/*
 * Suspend lambda with the same effect as ResetSessionCoroutine: each invocation writes
 * BlazePurchaseData(null, null) into the view model's purchaseData state.
 */
package app.shop2

import app.sync.CheckoutViewModel
import app.checkout.model.BlazePurchaseData
import kotlinx.coroutines.CoroutineScope

class ResetSessionEffectCoroutine(
    public val perform: CheckoutViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        this.perform.purchaseData.value = BlazePurchaseData(null, null)
    }
}
