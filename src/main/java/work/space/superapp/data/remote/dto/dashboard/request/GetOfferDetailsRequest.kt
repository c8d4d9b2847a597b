/*
 * Serializable request pairing an offer identifier with a type string; both fields are required.
 */
package work.space.superapp.data.remote.dto.dashboard.request

import kotlinx.serialization.Serializable

@Serializable
data class GetOfferDetailsRequest(
    val offerId: String,
    val type: String,
)
