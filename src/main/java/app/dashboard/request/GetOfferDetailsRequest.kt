/*
 * Serializable request pairing a required offerId with a required type, both strings.
 */
package app.dashboard.request

import kotlinx.serialization.Serializable

@Serializable
data class GetOfferDetailsRequest(
    val offerId : String,
    val type : String
)
