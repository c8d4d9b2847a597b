/*
 * Wraps one optional OfferInnerResponseItem and extends response.BaseResponse through a local
 * alias.
 */
package ixsavex.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import response.BaseResponse as OfferSearchResultBase

/**
 * offerAttributes defaults to null, so the key may be absent from the payload.
 */
@Serializable
@SerialName("work.space.superapp.data.remote.dto.ixsavex.response.OfferSearchResultResponse")
data class OfferSearchResultResponse(
    @SerialName("offerAttributes")
    val offerAttributes: OfferInnerResponseItem? = null,
) : OfferSearchResultBase()
