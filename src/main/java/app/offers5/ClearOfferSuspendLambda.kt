/*
 * Suspend lambda that copies the captured PricingPlaneData with isShowUpdatePricingPlanSheet set
 * to false and passes it to setSelectedCardState. The CoroutineScope argument is ignored, and the
 * call delegates to the no-argument invoke.
 */
package app.offers5

import app.billing.BillingViewModel
import app.billing.pricing.PricingPlaneData
import kotlinx.coroutines.CoroutineScope

class ClearOfferSuspendLambda(private val store: BillingViewModel, private val state: PricingPlaneData) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val data = state.copy(
            isShowUpdatePricingPlanSheet = false
        )
        store.setSelectedCardState(data)
    }
}
