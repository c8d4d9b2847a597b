/*
 * Holds the four strings of one vas entry, serialized by VasOfferListSerializer.
 */
package dto.ixsavex.request

import kotlinx.serialization.Serializable

@Serializable(with = VasOfferListSerializer::class)
data class VasOfferList(
    val offerId: String,
    val vasUssdId: String,
    val vasNameEn: String,
    val vasNameUr: String
)
