/*
 * Holds a subscribe-offer reply as seven nullable strings that fill the base response type's
 * declared properties.
 */
package work.space.superapp.data.remote.dto.ixsavex.response

import common.BaseSubscribeOfferResponse
import kotlinx.serialization.Serializable

/**
 * No property has a default, so each key must be present when decoding, though its value may be
 * null.
 */
@Serializable
data class IxveZoSubscribeOfferResponse(
    override val status: String?,
    override val transactionId: String?,
    override val date: String?,
    override val time: String?,
    override val productName: String?,
    override val productPrice: String?,
    override val totalAmount: String?
) : BaseSubscribeOfferResponse()
