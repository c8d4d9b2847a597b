package app.offers5

import app.billing.BillingViewModel
import app.billing.pricing.PricingPlaneData

class ClearOfferSuspendLambda(private val store: BillingViewModel, private val state: PricingPlaneData) {

    suspend operator fun invoke() {
        // Only the sheet flag changes; selectedOffer keeps its captured value.
        val data = state.copy(
            isShowUpdatePricingPlanSheet = false
        )
        store.setSelectedCardState(data)
    }
}
