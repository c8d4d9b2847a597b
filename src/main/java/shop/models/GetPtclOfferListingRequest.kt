package shop.models

import kotlinx.serialization.SerialName

/**
 *
 * Request for the offer listing.
 *
 */
@kotlinx.serialization.Serializable
@SerialName("work.space.superapp.domain.models.shop.request.GetPtclOfferListingRequest")
data class GetPtclOfferListingRequest(
    @SerialName("identifier") val identifier: String,
    @SerialName("type") val type: String
)
