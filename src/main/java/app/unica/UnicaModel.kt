/*
 * Holds the thirteen string fields of an offer request, and build copies them in declaration order
 * into a new UnicaRequest. Being a data class, it also compares, hashes and copies by all thirteen
 * fields.
 */
package app.unica

import a4.HeadersBuilder
import unica.UnicaRequest

data class UnicaModel(val sessionId:String,val uacIOfferTrackingCode:String,val appId:String, val offerCode:String, val offerType:String, val productId:String, val ecareNameEn:String, val ecareNameUr:String, val offerName:String,  val offerId:String, val offerPrice:String,val treatmentCode:String, val identifier:String):HeadersBuilder(3) {
    override fun build(): Any {


        return UnicaRequest(
            sessionId,uacIOfferTrackingCode,appId,offerCode,offerType,productId,
            ecareNameEn,ecareNameUr,offerName,offerId,offerPrice,treatmentCode, identifier)

    }

}
