package app.billing.pricing

/**
 * The price-plan sheet state: whether the line is active and whether the sheet is shown or hidden.
 * Defaults are all false.
 */
data class PricingPlaneState(
    val status: Boolean = false,
    val isShown: Boolean = false,
    val isHidden: Boolean = false
)
