/*
 * Plain pair of status and type strings from an availability check.
 */
package app.checkout.model

data class CheckAvailabilityData(
    val status:String,
    val type:String
)
