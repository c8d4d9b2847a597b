/*
 * Request payload carrying device make and model, two localized names, an offer id and VAS
 * entries.
 */
package work.space.superapp.data.remote.dto.ixsavex.request

import kotlinx.serialization.Serializable

/**
 * The generated serializer uses the property names as keys, since none is renamed.
 */
@Serializable
data class SubscribePackagesOffersRequest(
    val apId: String,
    val ecareNameUr: String,
    val ecareNameEn: String,
    val phoneMake: String,
    val phoneModel: String,
    val vas: List<VasOfferList>,
    val offerId: String
)
