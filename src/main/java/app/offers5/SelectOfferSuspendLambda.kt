package app.offers5

import app.billing.BillingViewModel
import offeritem.Item
import app.billing.pricing.PricingPlaneData

class SelectOfferSuspendLambda(private val store: BillingViewModel, private val state: PricingPlaneData , private val offer : Item) {

    suspend operator fun invoke() {
        // Only selectedOffer changes; the sheet flag keeps its value from the captured state.
        val data = state.copy(
            selectedOffer = offer
        )
        store.setSelectedCardState(data)
    }
}
