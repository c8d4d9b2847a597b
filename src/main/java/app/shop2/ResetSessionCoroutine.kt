/*
 * Suspend lambda that overwrites the view model's purchaseData state with BlazePurchaseData(null,
 * null) on every invocation.
 */
package app.shop2

import app.sync.CheckoutViewModel
import app.checkout.model.BlazePurchaseData
import kotlinx.coroutines.CoroutineScope

class ResetSessionCoroutine(
    public val the: CheckoutViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        this.the.purchaseData.value = BlazePurchaseData(null, null)
    }
}
