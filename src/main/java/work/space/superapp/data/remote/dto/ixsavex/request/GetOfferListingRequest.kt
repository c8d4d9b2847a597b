/*
 * Request body for fetching an offer listing. The Kotlin names differ from the JSON keys:
 * identifier is written as productId, and userType is written as identifier.
 */
package work.space.superapp.data.remote.dto.ixsavex.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetOfferListingRequest(
    @SerialName("productId")
    val identifier: String,

    @SerialName(value = "identifier")
    val userType: String,
    val currentPackage: String
)
