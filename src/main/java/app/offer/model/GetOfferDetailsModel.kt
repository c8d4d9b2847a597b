/*
 * Holds an offer id and type and copies both into a GetOfferDetailsRequest through build.
 */
package app.offer.model

import base.HeadersBuilder
import app.dashboard.request.GetOfferDetailsRequest

data class GetOfferDetailsModel(
    val offerId: String,
    val type: String
) : HeadersBuilder() {

    override fun build() = GetOfferDetailsRequest(
        offerId = offerId,
        type = type
    )
}
