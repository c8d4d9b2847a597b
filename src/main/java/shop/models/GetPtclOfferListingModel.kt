/*
 * Pairs an offer-listing identifier with a type and copies both into the serializable
 * GetPtclOfferListingRequest, which lives in this package.
 */
package shop.models

import base.ModelHelper

data class GetPtclOfferListingModel(
    val identifier: String,
    val type: String
) : ModelHelper(3) {
    override fun toRequest() =
        GetPtclOfferListingRequest(
            identifier = identifier,
            type = type
        )
}
