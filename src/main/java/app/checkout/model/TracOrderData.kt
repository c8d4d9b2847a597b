/*
 * Holds plain text fields for an order tracking screen, each defaulting to empty.
 */
package app.checkout.model

data class TracOrderData(
    val trackOrderText: String = "",
    val trackDescription: String = "",
    val searchTrackId: String = "",
    val trackBtn: String = "",
    val trackId: String = "",
    val trackIdBtn: String = ""
)
