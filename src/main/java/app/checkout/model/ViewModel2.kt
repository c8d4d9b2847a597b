package app.checkout.model

/**
 * One entry of BuySimSelectedData's category and type lists: a localized label and its id string.
 */
data class ViewModel2(
    val label: String,
    val id: String
)
