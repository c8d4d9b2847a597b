/*
 * Holds the thirteen string fields of the request body, all required since none has a default, and
 * is marked for kotlinx.serialization.
 */
package unica

import kotlinx.serialization.Serializable

@Serializable
data class UnicaRequest(
    val sessionId: String,
    val uacIOfferTrackingCode: String,
    val appId: String,
    val offerCode: String,
    val offerType: String,
    val productId: String,
    val ecareNameEn: String,
    val ecareNameUr: String,
    val offerName: String,
    val offerId: String,
    val offerPrice: String,
    val treatmentCode: String,
    val identifier: String
)
