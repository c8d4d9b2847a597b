/*
 * Holds the seven string fields of an offer subscription request, which
 * IxveZoSubscribeOfferRequestSerializer writes and reads as a structure.
 */
package dto.ixsavex.request

import kotlinx.serialization.Serializable

@Serializable(with = IxveZoSubscribeOfferRequestSerializer::class)
data class IxveZoSubscribeOfferRequest(
    val offerPrice: String,
    val offerUssdId: String,
    val offerId: String,
    val ecareNameEn: String,
    val ecareNameUr: String,
    val isNationwide: String,
    val msisdn: String
)
