/*
 * Builds the offer-listing request body; productId is sent as the request's identifier, and
 * identifier is sent as its userType.
 */
package offers2

import base.HeadersBuilder
import work.space.superapp.data.remote.dto.ixsavex.request.GetOfferListingRequest

data class GetOfferListingModel(
    val productId: String,
    val identifier: String,
    val currentPackage: String
) :
    HeadersBuilder() {
    override fun toRequest(): Any {
        return GetOfferListingRequest(
            identifier = productId,
            userType = identifier,
            currentPackage = currentPackage
        )
    }
}
