/*
 * Pairs a proposed text with the selected option; either may be null.
 */
package app.feed

data class UserSelectedData(
    val proposeText: String?,
    val selectedOption: String?
)
