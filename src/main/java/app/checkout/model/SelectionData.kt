/*
 * Pairs a name with its index, which is kept as a string rather than a number.
 */
package app.checkout.model

data class SelectionData(
    val name: String,
    val index: String
)
