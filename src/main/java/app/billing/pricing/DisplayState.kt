package app.billing.pricing

/**
 * The IDD status shown on the billing screen: whether it is active, the status flag the IDD
 * status answer sets, and its text. Defaults are false and empty.
 */
data class DisplayState(
    val isActive: Boolean = false,
    val status: Boolean = false,
    val statusText: String = ""
)
