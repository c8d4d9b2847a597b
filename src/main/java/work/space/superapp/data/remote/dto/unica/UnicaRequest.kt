/*
 * Holds thirteen required, non-null string values about a session and an offer, for kotlinx
 * serialization.
 */
package work.space.superapp.data.remote.dto.unica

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
