package app.offers5

import app.billing.BillingViewModel
import app.navhost.NavHostState
import offeritem.Item
import app.billing.pricing.PricingPlaneData
import app.screens3.PlanDetail

// Event-handler lambda for an offer details screen. Navigates to the plan details,
// or updates the selected offer and the update-plan sheet flag.
class OfferSelectionHandler(private val store : BillingViewModel, private val state: PricingPlaneData, private val kind : Int) : Function1<Any?, Unit> {
    /**
     * Every branch copies the state captured at construction, not the store's current state.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            //Offer click handler: navigates to the plan details and stores the offer.
            0 -> {
                // Navigation runs before the store update. p1 must be an Item or the cast throws.
                val order = p1 as Item
                NavHostState.navigate(store.paymentRepo, PlanDetail.instance.destination.route())
                store.setSelectedCardState(state.copy(selectedOffer = order))
            }
            1 ->{
                //Failure handler: hides the update-plan sheet.
                val updated = state.copy(isShowUpdatePricingPlanSheet= false)
                store.setSelectedCardState(updated)
            }
            else ->{
                //Offer selection handler: shows the update-plan sheet for the offer.
                val order = p1 as Item
                val updated = state.copy(isShowUpdatePricingPlanSheet = true, selectedOffer = order)
                store.setSelectedCardState(updated)
            }
        }
    }
}
