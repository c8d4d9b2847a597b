/*
 * Holds the sheet visibility and the selected and shown offers; by default the sheet is hidden and
 * no offer is set.
 */
package app.billing.pricing

import offer.Item

data class PricingPlaneData(
    val isShowUpdatePricingPlanSheet: Boolean = false,
    val selectedOffer: Item? = null,
    val showOffer: Item? = null
)
