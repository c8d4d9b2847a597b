package app.billing.pricing

import app.billing.BillingViewModel

class HidePricingPlaneLambda(
    private val vm: BillingViewModel,
    private val s: PricingPlaneState,
    private val b: Boolean
) {

    operator fun invoke() {
        // Only isHidden is replaced; other fields come from the state passed in.
        val x = s.copy(isHidden = b)
        vm.setLimitState(x)
    }
}
