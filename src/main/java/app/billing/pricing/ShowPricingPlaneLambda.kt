package app.billing.pricing

import app.billing.BillingViewModel

class ShowPricingPlaneLambda(
    private val viewModel: BillingViewModel,
    private val pricingPlaneState: PricingPlaneState,
    private val isShown: Boolean
) {
    operator fun invoke() {
        // Only isShown is replaced; other fields come from the state passed in.
        val x = pricingPlaneState.copy(isShown = isShown)
        viewModel.setLimitState(x)
    }
}
