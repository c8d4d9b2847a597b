/*
 * Suspend lambda that stores offer as selectedOffer in a copy of the captured state and passes it
 * to setSelectedCardState. The other fields keep their captured values, and the scope is ignored.
 */
package app.offers5

import app.billing.BillingViewModel
import offeritem.Item
import app.billing.pricing.PricingPlaneData
import kotlinx.coroutines.CoroutineScope

class SelectOfferSuspendLambda(private val store: BillingViewModel, private val state: PricingPlaneData , private val offer : Item) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val data = state.copy(
            selectedOffer = offer
        )
        store.setSelectedCardState(data)
    }
}
