/*
 * Wraps seven subscription values as a HeadersBuilder whose toRequest copies each one unchanged
 * into an IxveZoSubscribeOfferRequest; every value, including the price and isNationwide, stays a
 * string and is not checked here.
 */
package offers2

import base.HeadersBuilder
import dto.ixsavex.request.IxveZoSubscribeOfferRequest

data class IxveZoSubscribeOfferModel(
    val offerPrice: String,
    val offerUssdId: String,
    val offerId: String,
    val ecareNameEn: String,
    val ecareNameUr: String,
    val isNationwide: String,
    val msisdn: String
) : HeadersBuilder() {
    override fun toRequest(): Any {
        return IxveZoSubscribeOfferRequest(
            offerPrice = offerPrice,
            offerUssdId = offerUssdId,
            offerId = offerId,
            ecareNameEn = ecareNameEn,
            ecareNameUr = ecareNameUr,
            isNationwide = isNationwide,
            msisdn = msisdn
        )
    }
}
