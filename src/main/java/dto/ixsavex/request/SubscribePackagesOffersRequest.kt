package dto.ixsavex.request

import kotlinx.serialization.Serializable

/**
 * Each vas entry is written through VasOfferListSerializer, which VasOfferList names in its
 * annotation.
 */
@Serializable
data class SubscribePackagesOffersRequest(
    val apId: String,
    val ecareNameUr: String,
    val ecareNameEn: String,
    val phoneMake: String,
    val phoneModel: String,
    val vas : List<VasOfferList>,
    val offerId : String
)
