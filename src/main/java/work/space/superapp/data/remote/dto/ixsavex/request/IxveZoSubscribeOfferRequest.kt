/*
 * Holds the fields of one offer subscription for kotlinx serialization; all seven, the nationwide
 * flag included, are strings.
 */
package work.space.superapp.data.remote.dto.ixsavex.request

import kotlinx.serialization.Serializable

@Serializable
internal data class IxveZoSubscribeOfferRequest(

    val offerPrice: String,
    val offerUssdId: String,
    val offerId: String,
    val ecareNameEn: String,
    val ecareNameUr: String,
    val isNationwide : String,
    val msisdn: String
)
