/*
 * Immutable value pairing a response description and code with a dialog flag.
 */
package app.subscription

data class ErrorData(
    val respDes: String,
    val respCode: String,
    val isOpenErrorDialog: Boolean
)
