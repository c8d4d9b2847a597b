/*
 * Copies the given pricing plane state with isHidden replaced and pushes the copy into the view
 * model's limit state.
 */
package app.billing.pricing

import app.billing.BillingViewModel

class HidePricingPlaneLambda(
    private val vm: BillingViewModel,
    private val pricingPlaneState: PricingPlaneState,
    private val isHidden: Boolean
) {

    operator fun invoke() {
        val x = pricingPlaneState.copy(isHidden = isHidden)
        vm.setLimitState(x)
    }
}
