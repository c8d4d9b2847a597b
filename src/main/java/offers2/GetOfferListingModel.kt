package offers2

import network.HeadersBuilder
import dto.ixsavex.request.GetOfferListingRequest

data class GetOfferListingModel(
    val productId: String,
    val identifier: String,
    val currentPackage: String
) :
    HeadersBuilder() {
    override fun toRequest(): Any {
        // identifier is passed to the request's identifer parameter; the other fields are copied
        // unchanged.
        return GetOfferListingRequest(
            productId = productId,
            identifer = identifier,
            currentPackage = currentPackage
        )
    }
}
